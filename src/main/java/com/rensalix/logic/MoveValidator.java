package com.rensalix.logic;

import com.rensalix.moves.MoveResult;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Turns the squares a person touches into moves: touching selects the square's column when a
 * piece may be dropped there, and playing drops the piece of the side to move.
 */
public final class MoveValidator<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> {
    public final GameSession<TYPE, COORD, DIM, MOVE> session;
    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;
    private int selectedColumn = -1;

    MoveValidator(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
        this.session = engine.session;
    }

    /**
     * @return Whether the column of the square was selected: on a person's turn, when a piece
     *     may be dropped there.
     */
    public boolean select(COORD coordinate) {
        clearSelection();
        if (coordinate == null || !engine.ai.isPlayerTurn() || !engine.rules
                .isValid(new PieceMove(coordinate.getColumn(), engine.state.getSide()))) {
            return false;
        }
        selectedColumn = coordinate.getColumn();
        return true;
    }

    /**
     * @return The selected column, -1 for none.
     */
    public int selectedColumn() {
        return selectedColumn;
    }

    public void clearSelection() {
        selectedColumn = -1;
    }

    /**
     * Drops the piece of the side to move into the square's column, on a person's turn.
     * @return The result, or null when no move was made.
     */
    public MoveResult play(COORD coordinate) {
        clearSelection();
        if (coordinate == null || !engine.ai.isPlayerTurn()) {
            return null;
        }
        return session.play(new PieceMove(coordinate.getColumn(), engine.state.getSide()));
    }
}
