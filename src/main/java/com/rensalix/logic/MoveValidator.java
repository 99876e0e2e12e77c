package com.rensalix.logic;

import com.rensalix.moves.MoveResult;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;

/**
 * Turns the squares a person touches into moves in their columns.
 */
public final class MoveValidator<TYPE, COORD, DIM, MOVE> {
    public final GameSession<TYPE, COORD, DIM, MOVE> session;
    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;
    /**
     * -1 means no column is selected.
     */
    private int selectedColumn = -1;

    MoveValidator(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
        this.session = engine.session;
    }

    /**
     * @return Whether the square's column was selected: on a person's turn, when legal.
     */
    public boolean select(Coordinate coordinate) {
        // The earlier selection is dropped first, so a refused touch leaves nothing selected.
        clearSelection();
        // Only the column counts and the row of the square is ignored. The move is checked for the
        // side whose turn it is.
        if (coordinate == null || !engine.ai.isPlayerTurn() || !engine.rules
                .isValid(new PieceMove(coordinate.getColumn(), engine.state.getSide()))) {
            return false;
        }
        selectedColumn = coordinate.getColumn();
        return true;
    }

    public int selectedColumn() {
        return selectedColumn;
    }

    public void clearSelection() {
        selectedColumn = -1;
    }

    /**
     * @return The move's result, or null when none was made (not a person's turn, or illegal).
     */
    public MoveResult play(Coordinate coordinate) {
        // The selection is cleared whether or not a move is made.
        clearSelection();
        if (coordinate == null || !engine.ai.isPlayerTurn()) {
            return null;
        }
        // The move is for the side whose turn it is, in the touched column.
        return session.play(new PieceMove(coordinate.getColumn(), engine.state.getSide()));
    }
}
