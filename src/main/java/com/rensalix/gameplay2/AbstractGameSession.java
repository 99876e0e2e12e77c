/*
 * Forms the shared base for a turn-based board game session, handing board, side, move list and
 * rules queries on to one GameState controller. Setting up and loading both go through reset,
 * which subclasses may widen. A load checks that the board dimension matches, resets, then replays
 * the saved moves straight into the controller. Each player move goes through tryMove, which
 * checks the rules lock and move legality before handing the move to the subclass's applyMove.
 */
package com.rensalix.gameplay2;

import com.google.common.base.Objects;
import com.rensalix.boardview.GameStateView;
import com.rensalix.gamestate.GameState;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.moves.MoveResult;
import com.rensalix.pieces.PieceType;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.io.PrintWriter;
import java.util.List;

public abstract class AbstractGameSession<TYPE extends PieceType, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements GameSession<TYPE, COORD, DIM, MOVE>
{
    protected final LoggerFactory loggerFactory;
    protected final Logger logger;
    protected final GameState<TYPE, COORD, DIM, MOVE> gameController;
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    protected PrintWriter printWriter;

    protected AbstractGameSession(LoggerFactory loggerFactory,
        GameState<TYPE, COORD, DIM, MOVE> gameController)
    {
        this.loggerFactory = loggerFactory;
        this.logger = loggerFactory.getLogger(getClass());
        this.gameController = gameController;
        this.printWriter = null;
    }

    @Override
    public final GameStateView<TYPE, COORD, DIM> getBoardState()
    {
        return gameController.getBoard();
    }

    @Override
    public boolean isFinished()
    {
        return gameController.isOver();
    }

    @Override
    public final void setup(TwoPlayerBoardGameSettings settings, boolean renderBoard)
    {
        // Passes renderBoard on as reset's initial flag, so setup always counts as a first reset
        // and loadGame as a later one.
        reset(settings, renderBoard);
    }

    /**
     * The base version ignores both arguments and only resets the controller; loadGame relies on
     * this to clear the board before replaying moves.
     */
    public void reset(TwoPlayerBoardGameSettings settings, boolean initial)
    {
        gameController.reset();
    }

    @Override
    public final GameSide getCurrentSide()
    {
        return gameController.getSide();
    }

    @Override
    public final List<MOVE> getMoves()
    {
        return gameController.getMoves();
    }

    @Override
    public final GameRules getRules()
    {
        return gameController.getTimer();
    }

    @Override
    public final boolean loadGame(TwoPlayerBoardGameSettings settings,
        DIM dimension, List<MOVE> moves)
    {
        // Objects.equal treats two nulls as equal, so a null dimension only fails when the current
        // board's dimension is non-null.
        if (!Objects.equal(dimension, getDimension()))
        {
            logger
                .log(
                    "Failed to load game due to dimension mismatch: other: %s vs current: %s",
                    dimension.toString(), getDimension().toString());
            return false;
        }
        // Reset comes after the dimension check, so a rejected load leaves the current game
        // untouched.
        reset(settings, false);

        for (MOVE move : moves)
        {
            // Replayed moves go straight to the controller in list order, with no isLegal or lock
            // check and without the subclass's applyMove; an empty list leaves a freshly reset
            // game.
            gameController.applyMove(move);
        }

        return true;
    }

    @Override
    public final MoveResult tryMove(MOVE move)
    {
        // A null return means the move was refused; the lock is checked first, so legality is
        // never computed while the rules are locked.
        if (getRules().isLocked())
        {
            return null;
        }

        if (!gameController.isLegal(move))
        {
            return null;
        }

        return applyMove(move);
    }

    private DIM getDimension()
    {
        return getBoardState().getDimension();
    }

    /**
     * Receives only moves that passed the lock and legality checks in tryMove.
     */
    public abstract MoveResult applyMove(MOVE move);
}
