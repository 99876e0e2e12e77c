package com.rensalix.logic;

import com.rensalix.boardapi.BoardListener;
import com.rensalix.boardapi.MoveHistory;
import com.rensalix.engine.BoardSession;

/**
 * What an undo works with: the setup and session of the game, whose turn it is, the moves, the
 * turn driver that lets the computer move again, and the listener told of the undo.
 */
public final class TurnScheduler<TYPE, COORD, DIM, MOVE> {
    public final Current<GameSetup> setups;
    public final Current<BoardSession> sessions;
    public final AiController<TYPE, COORD, DIM, MOVE> turns;
    public final MoveHistory history;
    /**
     * The same controller as turns.
     */
    public final AiController<TYPE, COORD, DIM, MOVE> turnDriver;
    public final BoardListener undoListener;

    TurnScheduler(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.setups = engine.setups;
        // Wraps the board the engine holds when this is built.
        this.sessions = new Current<>(engine.board);
        this.turns = engine.ai;
        this.history = engine.history;
        this.turnDriver = engine.ai;
        this.undoListener = engine.listener;
    }
}
