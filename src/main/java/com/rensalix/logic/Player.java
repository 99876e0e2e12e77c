package com.rensalix.logic;

import com.rensalix.serializable.side.GameSide;

/**
 * Who moves for a side: a person on this device, the computer, or a player of an online match.
 */
public final class Player {
    public enum Kind {
        HUMAN,
        COMPUTER,
        NETWORK
    }

    public final GameSide side;
    public final Kind kind;
    /**
     * The computer's move that waits on the dispatcher, while it thinks.
     */
    Runnable pending;

    public Player(GameSide side, Kind kind) {
        this.side = side;
        this.kind = kind;
    }

    public boolean isThinking() {
        return pending != null;
    }

    /**
     * Drops the move the player is about to make, if any.
     */
    public void cancelMove() {
        // This only clears the reference; a move that has already run stays played.
        pending = null;
    }
}
