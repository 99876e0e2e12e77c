package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Registers the match controller for updates of the player's matches.
 */
final class RegisterListenerRunnable {
    static Runnable create(OnlineMatchController controller) {
        // The controller itself is the listener, and the API client is read each time this runs.
        return () -> b_2.turnBased.registerListener(controller.gameHelper.getApiClient(), controller);
    }
}
