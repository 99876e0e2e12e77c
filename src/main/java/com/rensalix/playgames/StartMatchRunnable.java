package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.turnbased.c_2;
import com.google.android.gms.games.multiplayer.turnbased.f;

import java.util.function.Supplier;

/**
 * Creates the match the builder describes; the task hands its result to the callback.
 */
final class StartMatchRunnable {
    static Supplier<f.a_2> create(OnlineMatchController controller, c_2.a_2 builder) {
        // The builder is read each time the supplier runs, not when create is called.
        return () -> b_2.turnBased.createMatch(controller.gameHelper.getApiClient(), builder.a());
    }
}
