package com.rensalix.playgames;

import com.rensalix.signin.ActivityState;

/**
 * The activity's stop: the sign-in helper disconnects.
 */
public final class StopEventFactory {
    public static Runnable create(ActivityState gameHelper) {
        // Bound to the given helper when create is called.
        return gameHelper::onStop;
    }

    private StopEventFactory() {
    }
}
