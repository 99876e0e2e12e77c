package com.rensalix.gameplay;

/**
 * Runs when a game was saved: back to the board, and GameSaved posted.
 */
final class CoordinateSaver implements Runnable {
    /**
     * Each saver is tied to one screen, fixed through the factory.
     */
    private final GameScreen<?, ?, ?, ?> screen;

    private CoordinateSaver(GameScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    static CoordinateSaver create(GameScreen<?, ?, ?, ?> screen) {
        return new CoordinateSaver(screen);
    }

    @Override
    public void run() {
        // onGameSaved is static on GameScreen, so the screen this saver was built for is passed
        // in.
        GameScreen.onGameSaved(screen);
    }
}
