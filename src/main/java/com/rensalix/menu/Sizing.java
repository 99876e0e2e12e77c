package com.rensalix.menu;

/**
 * Space kept free at each side of the board.
 */
public final class Sizing {
    /**
     * One margin for every side of the board.
     */
    final float margin;

    public Sizing(float margin) {
        this.margin = margin;
    }
}
