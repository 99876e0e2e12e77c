package com.rensalix.boardview;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The pieces on a board, as a view draws them.
 */
public interface GameStateView<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    DIM getDimension();

    /**
     * @return The piece on the square, or null when it is empty.
     */
    TYPE getPiece(COORD coordinate);
}
