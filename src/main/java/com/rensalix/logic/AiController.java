package com.rensalix.logic;

import com.rensalix.engine.ConnectFourAi;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.Random;

/**
 * Drives the turns: tells whose turn it is and, on the computer's turn, makes its move through
 * the dispatcher after a short time of thinking, at the difficulty of the game's settings.
 */
public final class AiController<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> {
    static final float THINKING_SECONDS = 0.5f;

    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;
    private final Random random = new Random();

    AiController(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
    }

    /**
     * @return The player of the side to move.
     */
    public Player current() {
        return engine.setups.current().player(engine.state.getSide());
    }

    public GameSide currentSide() {
        return engine.state.getSide();
    }

    /**
     * @return Whether a person on this device is to move.
     */
    public boolean isPlayerTurn() {
        return current().kind == Player.Kind.HUMAN;
    }

    /**
     * When the computer is to move in a running game and is not thinking yet, it starts.
     */
    public void resume() {
        Player player = current();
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
                player.pending = null;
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
