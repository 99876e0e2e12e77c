package com.rensalix.gameplay;

import com.rensalix.util.callback.TouchCallback;
import com.rensalix.w.Rect;

/**
 * Hands a drag over the board to the coordinate listener.
 */
final class TouchDragAction<COORD> implements TouchCallback<COORD, Rect> {
    private final GameScreen<?, ?, ?, ?> screen;

    TouchDragAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void onTouch(COORD coordinate, Rect point) {
        // Only the point is passed on; the coordinate the callback gives is ignored.
        GameScreen.dragAt(screen, point);
    }
}
