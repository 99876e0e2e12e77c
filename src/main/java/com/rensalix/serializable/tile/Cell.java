package com.rensalix.serializable.tile;

/**
 * A square of a grid board; row 0 is the bottom row, column 0 the leftmost.
 */
public final class Cell implements Coordinate {
    private final int row;
    private final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when row and column both match.
        return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
    }

    @Override
    public int hashCode() {
        // e.g. row 2, column 3 hashes to 65.
        return row * 31 + column;
    }
}
