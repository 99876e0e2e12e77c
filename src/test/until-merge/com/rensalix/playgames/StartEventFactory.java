package com.rensalix.playgames;

/** Test-only, until issue 5 is merged (see GooglePlayGamesClient here). */
public final class StartEventFactory {
    public static Runnable create(GooglePlayGamesClient client) {
        return () -> { };
    }
}
