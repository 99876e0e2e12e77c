package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.rensalix.playgames.leaderboard.LeaderboardId;

/**
 * Shows one leaderboard once signed in.
 */
final class ShowLeaderboardRunnable implements Runnable {
    private final GooglePlayGamesClient client;
    private final LeaderboardId leaderboardId;

    private ShowLeaderboardRunnable(GooglePlayGamesClient client, LeaderboardId leaderboardId) {
        this.client = client;
        this.leaderboardId = leaderboardId;
    }

    static Runnable create(GooglePlayGamesClient client, LeaderboardId leaderboardId) {
        return new ShowLeaderboardRunnable(client, leaderboardId);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.leaderboards.one(client.gameHelper.getApiClient(),
                client.leaderboardRegistry.get(leaderboardId).info.id),
            ResultEventFactory.RC_UNUSED));
    }
}
