package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Shows all leaderboards once signed in.
 */
final class ShowAllLeaderboardsRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private ShowAllLeaderboardsRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new ShowAllLeaderboardsRunnable(client);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.leaderboards.all(client.gameHelper.getApiClient()), ResultEventFactory.RC_UNUSED));
    }
}
