package com.rensalix.board.style;

import com.rensalix.geometry.Ratio;

/**
 * How the board is drawn; its ratio is the board's height to its width.
 */
public final class BoardStyle {
    public final Ratio ratio;

    public BoardStyle(Ratio ratio) {
        this.ratio = ratio;
    }
}
