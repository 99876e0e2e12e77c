package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Once signed in, shows the screen that picks the opponent of a new match.
 */
final class ShowPlayOnlineRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // The chosen players come back under RC_SELECT_PLAYERS and go to startMatch.
        return () -> client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.turnBased.selectOpponents(client.gameHelper.getApiClient(), 1, 1),
            ResultEventFactory.RC_SELECT_PLAYERS));
    }
}
