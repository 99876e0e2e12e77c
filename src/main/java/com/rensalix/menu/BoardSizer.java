package com.rensalix.menu;

import com.rensalix.geometry.Ratio;

/**
 * Gives the ratio the board is sized to.
 */
public interface BoardSizer {
    /**
     * Its numerator over its denominator is the board's height over its width, as computeBoardSize
     * uses it.
     */
    Ratio get();
}
