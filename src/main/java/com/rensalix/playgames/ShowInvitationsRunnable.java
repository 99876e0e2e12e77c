package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Once signed in, shows the inbox of matches and invitations.
 */
final class ShowInvitationsRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // The match picked here comes back under RC_LOOK_AT_MATCHES and is passed to updateMatch.
        return () -> client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.turnBased.inbox(client.gameHelper.getApiClient()),
            ResultEventFactory.RC_LOOK_AT_MATCHES));
    }
}
