package com.rensalix.playgames;

import java.util.ArrayList;

/**
 * Once signed in, starts a match with one auto-matched opponent.
 */
final class QuickMatchRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private QuickMatchRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new QuickMatchRunnable(client);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> client.matchController.startMatch(new ArrayList<>(), 1, 1));
    }
}
