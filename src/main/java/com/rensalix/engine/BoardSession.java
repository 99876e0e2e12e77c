package com.rensalix.engine;

import com.rensalix.gameplay2.ConnectFourSession;
import com.rensalix.logic.AiController;

/**
 * The board being played. While paused (a menu is open) the clocks stand still; a move or a new
 * game ends the pause.
 */
public final class BoardSession {
    public boolean started;
    /**
     * Whether the board differs from the last saved, loaded or received game.
     */
    public boolean modified;
    public boolean paused;
    public final ConnectFourSession game;
    public final AiController<?, ?, ?, ?> turn;

    public BoardSession(ConnectFourSession game, AiController<?, ?, ?, ?> turn) {
        this.game = game;
        this.turn = turn;
    }

    /**
     * Asks the controller for the current turn on every call; nothing is cached here.
     */
    public boolean isBusy() {
        return turn.current().isThinking();
    }
}
