package com.rensalix.playgames;

/**
 * Creates the sign-in helper's API client, with the client as its sign-in listener.
 */
final class SetupRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        return () -> client.gameHelper.setup(client);
    }
}
