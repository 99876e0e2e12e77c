package com.rensalix.rendering;

import com.rensalix.pieces.PieceType;

/**
 * The characters a text rendering of the board uses.
 */
public enum RenderStyle {
    LETTERS('R', 'Y', '.');

    private final char red;
    private final char yellow;
    private final char empty;

    RenderStyle(char red, char yellow, char empty) {
        this.red = red;
        this.yellow = yellow;
        this.empty = empty;
    }

    public char symbolOf(PieceType piece) {
        return piece == null ? empty : piece == PieceType.RED ? red : yellow;
    }
}
