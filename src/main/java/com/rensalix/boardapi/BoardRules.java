package com.rensalix.boardapi;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The rules of where pieces go on a board of the given coordinates and dimension.
 */
public interface BoardRules<COORD extends Coordinate, DIM extends DimensionType<COORD>> {
}
