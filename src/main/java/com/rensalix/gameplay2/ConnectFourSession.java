package com.rensalix.gameplay2;

import com.rensalix.board.DefaultBoardState;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.moves.MoveResult;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * The session the program plays: a game of Connect Four on its game state.
 */
public final class ConnectFourSession extends AbstractGameSession<PieceType, Cell, Dimension, PieceMove> {
    private final DefaultBoardState<PieceType, Cell, Dimension, PieceMove> state;

    public ConnectFourSession(LoggerFactory loggerFactory,
            DefaultBoardState<PieceType, Cell, Dimension, PieceMove> state) {
        super(loggerFactory, state);
        this.state = state;
    }

    /**
     * A new game: empty board, and each side's clock set from the settings' time constraints.
     */
    @Override
    public void reset(TwoPlayerBoardGameSettings settings, boolean initial) {
        // The superclass reset comes first, so the clocks start on the fresh game.
        super.reset(settings, initial);
        getRules().start(settings.getTimeConstraints());
    }

    @Override
    public MoveResult applyMove(PieceMove move) {
        // Read before the move is applied; afterwards this column's landing row would be the next
        // one up.
        int row = state.landingRow(move.getColumn());
        gameController.applyMove(move);
        // isFinished and the winner are read after the move, so the result shows whether this move
        // ended the game.
        return new MoveResult(move, new Cell(row, move.getColumn()), isFinished(),
                state.getWinner());
    }

    /**
     * The side gives up: the game ends and the other side wins. A finished game stays as it is.
     */
    public void surrenderForSide(GameSide side) {
        // Without this check, surrendering a finished game could change its result.
        if (isRunning()) {
            getRules().surrender(side);
        }
    }

    public boolean isRunning() {
        return !isFinished();
    }
}
