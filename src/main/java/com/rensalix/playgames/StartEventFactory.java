package com.rensalix.playgames;

/**
 * The activity's start: the sign-in helper connects when it should.
 */
public final class StartEventFactory {
    public static Runnable create(GooglePlayGamesClient client) {
        // Bound to the sign-in helper the client holds when create is called.
        return client.gameHelper::onStart;
    }

    private StartEventFactory() {
    }
}
