package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.rensalix.online.TurnData;

import java.util.List;

/**
 * Finishes the match with its last turn and the participants' results.
 */
final class FinishMatchRunnable implements Runnable {
    private final OnlineMatchController controller;
    private final TurnData turnData;
    private final List<ParticipantResult> results;

    private FinishMatchRunnable(OnlineMatchController controller, TurnData turnData,
        List<ParticipantResult> results) {
        this.controller = controller;
        this.turnData = turnData;
        this.results = results;
    }

    static Runnable create(OnlineMatchController controller, TurnData turnData,
        List<ParticipantResult> results) {
        return new FinishMatchRunnable(controller, turnData, results);
    }

    @Override
    public void run() {
        controller.handleMatchUpdated(b_2.turnBased.finishMatch(
            controller.gameHelper.getApiClient(), turnData.matchId, turnData.payload, results));
    }
}
