package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Finishes the current match, already completed by the other side, without results.
 */
final class FinishMatchNoResultRunnable {
    static Runnable create(OnlineMatchController controller) {
        // currentMatch is read when the runnable runs, not when it is created, and no payload or
        // results are sent.
        return () -> controller.handleMatchUpdated(b_2.turnBased.finishMatch(
            controller.gameHelper.getApiClient(), controller.currentMatch.c(), null, null));
    }
}
