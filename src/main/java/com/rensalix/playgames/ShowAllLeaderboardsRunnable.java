/*
 * Builds a task that, once signed in, opens the screen of all leaderboards.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Shows all leaderboards once signed in.
 */
final class ShowAllLeaderboardsRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // Started under RC_UNUSED, so its result only reaches the sign-in helper.
        return () -> client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.leaderboards.all(client.gameHelper.getApiClient()), ResultEventFactory.RC_UNUSED));
    }
}
