package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Once signed in, shows the screen that picks opponents for a new match.
 */
final class ShowPlayOnlineRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private ShowPlayOnlineRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new ShowPlayOnlineRunnable(client);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.turnBased.selectOpponents(client.gameHelper.getApiClient(), 1, 1),
            ResultEventFactory.RC_SELECT_PLAYERS));
    }
}
