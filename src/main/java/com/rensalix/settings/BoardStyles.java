package com.rensalix.settings;

import com.rensalix.board.style.BoardStyle;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The board style in use for a game of the given rules, coordinates and dimension.
 */
public final class BoardStyles<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    private final BoardStyle style;

    public BoardStyles(BoardStyle style) {
        this.style = style;
    }

    /**
     * Always the style given at construction.
     */
    public BoardStyle current() {
        return style;
    }
}
