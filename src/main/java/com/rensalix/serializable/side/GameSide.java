package com.rensalix.serializable.side;

/**
 * The two sides of a two-player game; FIRST moves first.
 */
public enum GameSide {
    /**
     * Ordinals 0 and 1 index the clock arrays and are saved, so keep this order.
     */
    FIRST,
    SECOND;

    public GameSide opposite() {
        return this == FIRST ? SECOND : FIRST;
    }
}
