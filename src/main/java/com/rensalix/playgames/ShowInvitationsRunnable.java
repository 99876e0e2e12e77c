package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Once signed in, shows the inbox of matches and invitations.
 */
final class ShowInvitationsRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private ShowInvitationsRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new ShowInvitationsRunnable(client);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> client.activity.startActivityForResult(
            b_2.turnBased.inbox(client.gameHelper.getApiClient()),
            ResultEventFactory.RC_LOOK_AT_MATCHES));
    }
}
