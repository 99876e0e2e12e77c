package com.rensalix.serializable.tile;

/**
 * A square of a board.
 */
public interface Coordinate {
    /**
     * Row and column of the square; in Cell, row 0 is the bottom row.
     */
    int getRow();

    int getColumn();
}
