/*
 * Holds a fling's two velocities from construction and, when the board touch arrives, passes them
 * to GameScreen.flingDirection; the touched coordinate and point play no part in the result.
 */
package com.rensalix.gameplay;

import com.rensalix.util.callback.TouchCallback;
import com.rensalix.w.Rect;

/**
 * Works out the direction of a fling that started on the board.
 */
final class FlingAction<COORD> implements TouchCallback<COORD, Rect> {
    private final GameScreen<?, ?, ?, ?> screen;
    private final float velocityX;
    private final float velocityY;

    FlingAction(GameScreen<?, ?, ?, ?> screen, float velocityX, float velocityY) {
        this.screen = screen;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @Override
    public void onTouch(COORD coordinate, Rect point) {
        GameScreen.flingDirection(velocityX, velocityY);
    }
}
