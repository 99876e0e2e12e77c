package com.rensalix.gameplay;

/**
 * Refreshes the game screen's view when the game state changed.
 */
final class StateChangeHandler implements Runnable {
    private final GameScreen<?, ?, ?, ?> screen;

    private StateChangeHandler(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    static StateChangeHandler create(GameScreen<?, ?, ?, ?> screen) {
        return new StateChangeHandler(screen);
    }

    @Override
    public void run() {
        // An instance call, unlike the other screen runnables, which go through static GameScreen
        // helpers.
        screen.refreshView();
    }
}
