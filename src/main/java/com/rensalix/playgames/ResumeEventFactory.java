package com.rensalix.playgames;

/**
 * The activity's resume: while signed in, the match controller registers for match updates again.
 */
public final class ResumeEventFactory {
    public static Runnable create(GooglePlayGamesClient client) {
        return () -> {
            // Registers only when this API client check holds; after a later sign-in,
            // SignInSucceededRunnable registers instead.
            if (client.gameHelper.apiClient.d()) {
                client.matchController.registerTurnListener();
            }
        };
    }

    private ResumeEventFactory() {
    }
}
