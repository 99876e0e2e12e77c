/*
 * Builds a task that sends the turn's payload for the match named by its id and passes the
 * service's answer to handleMatchUpdated.
 */
package com.rensalix.playgames;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.rensalix.online.TurnData;

/**
 * Sends the turn and hands the match to the other participant (to an auto-match slot while there
 * is none).
 */
final class TakeTurnRunnable {
    /**
     * controller.currentMatch must be set when the task runs; a null match throws at the first
     * call on it.
     */
    static Runnable create(OnlineMatchController controller, TurnData turnData) {
        return () -> {
            GoogleApiClient apiClient = controller.gameHelper.getApiClient();
            TurnBasedMatch match = controller.currentMatch;
            String myId = match.a(b_2.o.a(apiClient));
            // Stays null when match.w() holds no id other than myId, for example when it holds
            // only myId.
            String nextId = null;
            // The first id differing from myId is taken, so with two participants it is always the
            // other one.
            for (String participantId : match.w()) {
                if (!participantId.equals(myId)) {
                    nextId = participantId;
                    break;
                }
            }
            controller.handleMatchUpdated(
                b_2.turnBased.takeTurn(apiClient, turnData.id, turnData.payload, nextId));
        };
    }
}
