package com.rensalix.logic;

import com.rensalix.engine.ConnectFourAi;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.Random;

/**
 * Drives the turns: on the computer's turn, it moves through the dispatcher after thinking a
 * moment, at the difficulty of the settings.
 */
public final class AiController<TYPE, COORD, DIM, MOVE> {
    /**
     * Seconds of dispatcher time before the computer plays.
     */
    static final float THINKING_SECONDS = 0.5f;

    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;
    private final Random random = new Random();

    AiController(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
    }

    public Player current() {
        return engine.setups.current().player(engine.state.getSide());
    }

    public GameSide currentSide() {
        return engine.state.getSide();
    }

    public boolean isPlayerTurn() {
        return current().kind == Player.Kind.HUMAN;
    }

    /**
     * The computer starts thinking when it is to move in a running game.
     */
    public void resume() {
        Player player = current();
        // Returns unless the computer is to move, is not already thinking and the game runs, so
        // repeated calls schedule one move.
        if (player.kind != Player.Kind.COMPUTER || player.isThinking() || !engine.game.isRunning()) {
            return;
        }
        AIDifficulty difficulty = engine.setups.current().settings.getDifficulty();
        player.pending = new Runnable() {
            @Override
            public void run() {
                // A cancelled move, or one of a game since replaced or ended, is dropped.
                if (player.pending != this) {
                    return;
                }
                // Cleared before playing, so the resume that playing triggers can schedule the
                // next turn.
                player.pending = null;
                // During the delay, the side to move may have changed or the game may have ended.
                if (current() != player || !engine.game.isRunning()) {
                    return;
                }
                int column = ConnectFourAi.chooseColumn(engine.state.copyCells(), player.side,
                        difficulty, random);
                engine.session.play(new PieceMove(column, player.side));
            }
        };
        engine.dispatcher.postDelayed(player.pending, THINKING_SECONDS);
    }
}
