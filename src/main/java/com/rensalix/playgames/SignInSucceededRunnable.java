package com.rensalix.playgames;

/**
 * After sign-in, registers the match controller for match updates.
 */
final class SignInSucceededRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private SignInSucceededRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new SignInSucceededRunnable(client);
    }

    @Override
    public void run() {
        client.matchController.registerTurnListener();
    }
}
