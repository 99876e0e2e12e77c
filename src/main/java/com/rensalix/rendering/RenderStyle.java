package com.rensalix.rendering;

import com.rensalix.pieces.PieceType;

/**
 * The characters a text rendering of the board uses: red, yellow, empty.
 */
public enum RenderStyle {
    LETTERS("RY.");

    private final String symbols;

    RenderStyle(String symbols) {
        this.symbols = symbols;
    }

    public char symbolOf(PieceType piece) {
        // Indexed by ordinal: RED (0) gives 'R', YELLOW (1) gives 'Y', null gives '.'; reordering
        // PieceType or the string changes the output.
        return symbols.charAt(piece == null ? 2 : piece.ordinal());
    }
}
