package com.rensalix.gameplay;

/**
 * What runs when the splash screen is over: the board under it is already shown again, so
 * nothing more is left to do.
 */
final class SplashCallbacks implements Runnable {

    /**
     * A new instance each call, though it holds no state at all.
     */
    static SplashCallbacks create() {
        return new SplashCallbacks();
    }

    @Override
    public void run() {
    }
}
