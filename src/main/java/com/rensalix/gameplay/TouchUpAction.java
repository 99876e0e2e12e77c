package com.rensalix.gameplay;

import com.rensalix.util.callback.TouchCallback;
import com.rensalix.w.Rect;

/**
 * Hands the release of a touch to the coordinate listener.
 */
final class TouchUpAction<COORD> implements TouchCallback<COORD, Rect> {
    private final GameScreen<?, ?, ?, ?> screen;

    TouchUpAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void onTouch(COORD coordinate, Rect point) {
        // Only the point is passed on; the coordinate the callback gives is ignored.
        GameScreen.releaseAt(screen, point);
    }
}
