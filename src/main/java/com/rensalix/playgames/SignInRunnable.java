package com.rensalix.playgames;

/**
 * Names the sign-in the client starts when an operation needs it: the user's sign-in.
 */
final class SignInRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // A new runnable for each call.
        return new UserSignInRunnable(client);
    }

    private SignInRunnable() {
    }
}
