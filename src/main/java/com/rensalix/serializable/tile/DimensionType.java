package com.rensalix.serializable.tile;

/**
 * The size of a board, and the squares on it.
 *
 * @param <COORD> Coordinate type of the board's squares.
 */
public interface DimensionType<COORD extends Coordinate> {
    /**
     * With getNumberOfColumns, gives the count; valid indices run from 0 to count minus 1.
     */
    int getNumberOfRows();

    int getNumberOfColumns();

    /**
     * @return The square at the row and column, or null when it is off the board.
     */
    COORD getCoordinate(int row, int column);
}
