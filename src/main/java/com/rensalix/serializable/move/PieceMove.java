package com.rensalix.serializable.move;

import com.rensalix.serializable.side.GameSide;

/**
 * A Connect Four move: the side drops a piece into the column; it lands on the lowest free cell.
 */
public final class PieceMove {
    private final int column;
    private final GameSide side;

    public PieceMove(int column, GameSide side) {
        this.column = column;
        this.side = side;
    }

    public int getColumn() {
        return column;
    }

    public GameSide getSide() {
        return side;
    }

    /**
     * Column and side only: no row is kept, since the landing cell follows from the moves before
     * it.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PieceMove && ((PieceMove) o).column == column
                && ((PieceMove) o).side == side;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal moves hash alike.
        return column * 31 + side.hashCode();
    }

    @Override
    public String toString() {
        // e.g. "FIRST@3".
        return side + "@" + column;
    }
}
