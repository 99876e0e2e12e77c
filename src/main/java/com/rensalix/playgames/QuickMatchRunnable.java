package com.rensalix.playgames;

import java.util.ArrayList;

/**
 * Once signed in, starts a match with one auto-matched opponent.
 */
final class QuickMatchRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // No invited players, and 1 as both the minimum and the maximum auto-match count, in the
        // order the select-players result passes them.
        return () -> client.runWhenSignedIn(
            () -> client.matchController.startMatch(new ArrayList<>(), 1, 1));
    }
}
