/*
 * Builds a task that finishes the match named by the turn's id, sending the turn's payload and the
 * participants' results, and passes what comes back to the controller's handleMatchUpdated.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.rensalix.online.TurnData;

import java.util.List;

/**
 * Finishes the match with its last turn and the participants' results.
 */
final class FinishMatchRunnable {
    static Runnable create(OnlineMatchController controller, TurnData turnData,
        List<ParticipantResult> results) {
        return () -> controller.handleMatchUpdated(b_2.turnBased.finishMatch(
            controller.gameHelper.getApiClient(), turnData.id, turnData.payload, results));
    }
}
