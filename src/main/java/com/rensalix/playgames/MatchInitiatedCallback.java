package com.rensalix.playgames;

import com.google.android.gms.games.multiplayer.turnbased.f;
import com.rensalix.common.callback.Callback;

/**
 * Hands a started match to the controller.
 */
final class MatchInitiatedCallback implements Callback<f.a_2> {
    private final OnlineMatchController controller;

    private MatchInitiatedCallback(OnlineMatchController controller) {
        this.controller = controller;
    }

    static Callback<f.a_2> create(OnlineMatchController controller) {
        return new MatchInitiatedCallback(controller);
    }

    @Override
    public void onResult(f.a_2 result) {
        controller.onMatchInitiated(result);
    }
}
