package com.rensalix.boardapi;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Where a piece goes on the board.
 */
public interface BoardRules<COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    /**
     * @return The square a piece dropped into the column lands on, or null when it cannot be
     *     dropped there.
     */
    COORD landingCell(int column);
}
