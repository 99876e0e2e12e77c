package com.rensalix.playgames;

/** Test-only, until issue 5 is merged (see GooglePlayGamesClient here). */
public final class ResumeEventFactory {
    public static Runnable create(GooglePlayGamesClient client) {
        return () -> { };
    }
}
