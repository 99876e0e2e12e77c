/*
 * Builds a task that, once signed in, opens the screen of one leaderboard, looked up by its game
 * id.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.rensalix.playgames.leaderboard.LeaderboardId;

/**
 * Shows one leaderboard once signed in.
 */
final class ShowLeaderboardRunnable {
    static Runnable create(GooglePlayGamesClient client, LeaderboardId leaderboardId) {
        // The registry must hold an entry for leaderboardId; get returns null for ids missing from
        // the leaderboard map, and reading info then throws.
        return () -> client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.leaderboards.one(client.gameHelper.getApiClient(),
                client.leaderboardRegistry.get(leaderboardId).info.id),
            ResultEventFactory.RC_UNUSED));
    }
}
