package com.rensalix.playgames;

import com.google.android.gms.games.multiplayer.turnbased.f;
import com.rensalix.common.callback.Callback;

/**
 * Hands a started match to the controller.
 */
final class MatchInitiatedCallback {
    static Callback<f.a_2> create(OnlineMatchController controller) {
        // Bound to this controller instance when create is called.
        return controller::onMatchInitiated;
    }
}
