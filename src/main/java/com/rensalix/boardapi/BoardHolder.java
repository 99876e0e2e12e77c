package com.rensalix.boardapi;

import com.rensalix.boardview.GameStateView;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Holds a board whose pieces can be shown.
 */
public interface BoardHolder<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    GameStateView<TYPE, COORD, DIM> getBoard();
}
