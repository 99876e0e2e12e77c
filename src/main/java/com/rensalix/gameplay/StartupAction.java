/*
 * A Runnable bound to one screen through create; running it hands that screen to
 * GameScreen.postStartupEvent, so the caller decides when that happens.
 */
package com.rensalix.gameplay;

/**
 * Posts GameStarted once the game screen has started.
 */
final class StartupAction implements Runnable {
    private final GameScreen<?, ?, ?, ?> screen;

    private StartupAction(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    static StartupAction create(GameScreen<?, ?, ?, ?> screen) {
        return new StartupAction(screen);
    }

    @Override
    public void run() {
        GameScreen.postStartupEvent(screen);
    }
}
