package com.rensalix.gameplay;

import com.rensalix.util.callback.TouchCallback;
import com.rensalix.w.Rect;

/**
 * A tap on the board. The touch down and the release it is made of already reached the
 * coordinate listener, so the tap itself only counts as handled.
 */
final class TapAction<COORD> implements TouchCallback<COORD, Rect> {
    private final GameScreen<?, ?, ?, ?> screen;
    private final int count;

    TapAction(GameScreen<?, ?, ?, ?> screen, int count) {
        this.screen = screen;
        this.count = count;
    }

    /**
     * Nothing happens here for any tap count; a double tap acts only through its separate touches.
     */
    @Override
    public void onTouch(COORD coordinate, Rect point) {
    }
}
