package com.rensalix.playgames;

import android.content.Intent;

/** Test-only, until issue 5 is merged (see GooglePlayGamesClient here). */
public final class ResultEventFactory {
    public static Runnable create(GooglePlayGamesClient client, int request, int response, Intent data) {
        return () -> { };
    }
}
