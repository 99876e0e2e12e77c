/*
 * Builds a task that takes the match the sign-in helper holds, if any, and hands it to the
 * controller as an update.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Loads the match the app was launched with, once.
 */
final class LoadMatchAtStartRunnable {
    static Runnable create(OnlineMatchController controller) {
        return () -> {
            TurnBasedMatch match = controller.gameHelper.turnBasedMatch;
            if (match != null) {
                // The field is cleared before updating, so a second run finds null and does
                // nothing.
                controller.gameHelper.turnBasedMatch = null;
                controller.updateMatch(match, true);
            }
        };
    }
}
