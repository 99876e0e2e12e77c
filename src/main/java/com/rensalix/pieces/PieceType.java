package com.rensalix.pieces;

import com.rensalix.serializable.side.GameSide;

/**
 * The pieces of Connect Four: one colour of disc for each side.
 */
public enum PieceType {
    RED(GameSide.FIRST),
    YELLOW(GameSide.SECOND);

    public final GameSide side;

    PieceType(GameSide side) {
        this.side = side;
    }

    public static PieceType of(GameSide side) {
        return side == GameSide.FIRST ? RED : YELLOW;
    }
}
