/*
 * A Runnable bound to one screen through create, the only way to build one; running it calls
 * GameScreen.unlockAfterPan on that screen.
 */
package com.rensalix.gameplay;

/**
 * Unlocks input once a pan has ended.
 */
final class PanEndAction implements Runnable {
    private final GameScreen<?, ?, ?, ?> screen;

    private PanEndAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    static PanEndAction create(GameScreen<?, ?, ?, ?> screen) {
        return new PanEndAction(screen);
    }

    @Override
    public void run() {
        GameScreen.unlockAfterPan(screen);
    }
}
