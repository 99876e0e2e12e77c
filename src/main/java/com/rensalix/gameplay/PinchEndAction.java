/*
 * A Runnable bound to one screen through create, its only public way in; running it calls
 * GameScreen.unlockAfterPinch on that screen.
 */
package com.rensalix.gameplay;

/**
 * Unlocks input once a pinch has ended.
 */
final class PinchEndAction implements Runnable {
    private final GameScreen<?, ?, ?, ?> screen;

    private PinchEndAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    static PinchEndAction create(GameScreen<?, ?, ?, ?> screen) {
        return new PinchEndAction(screen);
    }

    @Override
    public void run() {
        GameScreen.unlockAfterPinch(screen);
    }
}
