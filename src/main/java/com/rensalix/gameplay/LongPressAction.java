package com.rensalix.gameplay;

import com.rensalix.util.callback.TouchCallback;
import com.rensalix.w.Rect;

/**
 * A long press on the board. As with a tap, its touch down already reached the coordinate
 * listener, so the press itself only counts as handled.
 */
final class LongPressAction<COORD> implements TouchCallback<COORD, Rect> {
    private final GameScreen<?, ?, ?, ?> screen;

    LongPressAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    /**
     * Empty; acting here too would repeat what the touch down already did.
     */
    @Override
    public void onTouch(COORD coordinate, Rect point) {
    }
}
