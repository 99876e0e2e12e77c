package com.rensalix.playgames;

/**
 * Creates the sign-in helper's API client, with the client as its sign-in listener.
 */
final class SetupRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private SetupRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new SetupRunnable(client);
    }

    @Override
    public void run() {
        client.gameHelper.setup(client);
    }
}
