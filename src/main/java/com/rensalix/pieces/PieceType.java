package com.rensalix.pieces;

import com.rensalix.serializable.side.GameSide;

/**
 * The pieces of Connect Four: RED discs for FIRST, YELLOW for SECOND.
 */
public enum PieceType {
    RED,
    YELLOW;

    /**
     * Anything but FIRST, null included, gives YELLOW.
     */
    public static PieceType of(GameSide side) {
        return side == GameSide.FIRST ? RED : YELLOW;
    }
}
