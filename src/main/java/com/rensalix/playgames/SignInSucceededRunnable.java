package com.rensalix.playgames;

/**
 * After sign-in, registers the match controller for match updates.
 */
final class SignInSucceededRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // Bound to the controller the client holds when create is called.
        return client.matchController::registerTurnListener;
    }
}
