package com.rensalix.ao;

import java.util.Random;

/**
 * Decides whether the ad network's splash may show on a launch.
 */
public final class SplashPolicy {
    private static final Random random = new Random();

    /**
     * Allows the splash on about {@code percent} launches in a hundred.
     */
    public static boolean allowSplash(int percent) {
        // nextInt(100) gives 0 to 99, so a percent of 0 never allows the splash and 100 or more
        // always does.
        return random.nextInt(100) < percent;
    }

    private SplashPolicy() {
    }
}
