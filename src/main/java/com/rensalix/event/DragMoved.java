/*
 * Carries the screen coordinates a drag reached, as a game-state event.
 */
package com.rensalix.event;

public final class DragMoved extends GameStateEvent {
    public final int screenX;
    public final int screenY;

    public DragMoved(int screenX, int screenY) {
        this.screenX = screenX;
        this.screenY = screenY;
    }
}
