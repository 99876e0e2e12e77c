/*
 * Grid-board size that hands out cells only inside its bounds. Equal sizes compare equal, hash
 * alike and print as rows x columns, so a dimension can serve as a map key or as a label.
 */
package com.rensalix.serializable.tile;

/**
 * A grid board of rows and columns of cells.
 */
public final class Dimension implements DimensionType<Cell> {
    private final int rows;
    private final int columns;

    public Dimension(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public int getNumberOfRows() {
        return rows;
    }

    @Override
    public int getNumberOfColumns() {
        return columns;
    }

    @Override
    public Cell getCoordinate(int row, int column) {
        // Valid rows run 0 to rows-1 and columns 0 to columns-1; on a 6x7 board, (6, 0) and (0,
        // -1) give null while (5, 6) gives a new Cell.
        if (row < 0 || row >= rows || column < 0 || column >= columns) {
            return null;
        }
        return new Cell(row, column);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimension && ((Dimension) o).rows == rows
                && ((Dimension) o).columns == columns;
    }

    @Override
    public int hashCode() {
        return rows * 31 + columns;
    }

    @Override
    public String toString() {
        return rows + "x" + columns;
    }
}
