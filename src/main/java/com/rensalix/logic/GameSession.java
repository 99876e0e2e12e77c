package com.rensalix.logic;

import com.rensalix.engine.BoardSession;
import com.rensalix.engine.GameDispatcher;
import com.rensalix.gameplay2.ConnectFourSession;
import com.rensalix.moves.MoveResult;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;

import java.util.List;
import java.util.Objects;

/**
 * Plays moves: after each, the board listener is told and the computer moves on its turn; a move
 * played here in an online match is the local player's, and is sent to the match. Keeps
 * the clock of the side to move running while the board is not paused.
 */
public final class GameSession<TYPE, COORD, DIM, MOVE> {
    /**
     * Each tick charges the side to move a whole second.
     */
    private static final float CLOCK_STEP = 1f;

    public final BoardSession board;
    public final GameDispatcher dispatcher;
    public final ConnectFourSession progress;
    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;
    /**
     * When the clock's next step is due, on the dispatcher's time.
     */
    private float nextTick = CLOCK_STEP;

    GameSession(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
        this.board = engine.board;
        this.dispatcher = engine.dispatcher;
        this.progress = engine.game;
        // The first tick is due at 1 s; each tick posts the next, so the chain lasts as long as
        // the dispatcher is updated.
        dispatcher.postAt(this::tick, nextTick);
    }

    public void applyTimeProfile(float[] profile) {
        progress.getRules().setTimeProfile(profile);
    }

    /**
     * @return null when the move was not legal now.
     */
    public MoveResult play(PieceMove move) {
        MoveResult result = progress.tryMove(move);
        if (result == null) {
            engine.log.log("Move %s rejected", move);
            return null;
        }
        moved();
        // sent only here: handleMoves never sends, because its moves came from the match.
        engine.flow.sendTurn();
        return result;
    }

    /**
     * Plays the moves of the other player of the current match, all or none: when one is not
     * that player's or not legal, the ones played before it are taken back.
     */
    public boolean handleMoves(Player player, String matchId, List<? extends PieceMove> moves) {
        // Moves for any match but the current one are ignored; Objects.equals also covers a null
        // id.
        if (!Objects.equals(matchId, engine.matches.currentId())) {
            return false;
        }
        int played = 0;
        for (PieceMove move : moves) {
            if (move.getSide() != player.side || progress.tryMove(move) == null) {
                engine.log.log("Move %s of %s refused", move, player.side);
                // Takes back exactly the moves this call played, newest first.
                for (; played > 0; played--) {
                    engine.history.undo();
                }
                return false;
            }
            played++;
        }
        // moved() runs once for the whole batch; an empty list also gets here and returns true.
        moved();
        return true;
    }

    private void moved() {
        board.modified = true;
        // Any played move unpauses the board, so the clock runs again.
        board.paused = false;
        if (progress.isFinished()) {
            engine.log.log("Game over, winner %s:%n%s", engine.state.getWinner(),
                    engine.renderer.render());
        }
        engine.listener.onBoardChanged();
        // Called after every move; resume returns at once unless the computer is to move.
        engine.ai.resume();
    }

    private void tick() {
        GameRules rules = progress.getRules();
        // While paused or finished, ticks are still scheduled but charge no time.
        if (!board.paused && progress.isRunning()) {
            // The whole second goes to whoever is to move at tick time; a move between ticks
            // doesn't split it.
            rules.advance(engine.state.getSide(), CLOCK_STEP);
            if (rules.isLocked()) {
                engine.log.log("%s ran out of time", engine.state.getSide());
                engine.listener.onBoardChanged();
            }
        }
        // Each due time is the last plus one step, not now plus one, so a late frame doesn't shift
        // later ticks.
        nextTick += CLOCK_STEP;
        dispatcher.postAt(this::tick, nextTick);
    }
}
