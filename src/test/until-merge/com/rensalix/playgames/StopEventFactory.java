package com.rensalix.playgames;

/** Test-only, until issue 5 is merged (see GooglePlayGamesClient here). */
public final class StopEventFactory {
    public static Runnable create(GooglePlayGamesClient.Helper helper) {
        return () -> { };
    }
}
