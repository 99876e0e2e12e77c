package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.turnbased.c_2;
import com.google.android.gms.games.multiplayer.turnbased.f;

import java.util.function.Supplier;

/**
 * Creates the match the builder describes; its result goes to the task's callback.
 */
final class StartMatchRunnable implements Supplier<f.a_2> {
    private final OnlineMatchController controller;
    private final c_2.a_2 builder;

    private StartMatchRunnable(OnlineMatchController controller, c_2.a_2 builder) {
        this.controller = controller;
        this.builder = builder;
    }

    static Supplier<f.a_2> create(OnlineMatchController controller, c_2.a_2 builder) {
        return new StartMatchRunnable(controller, builder);
    }

    @Override
    public f.a_2 get() {
        return b_2.turnBased.createMatch(controller.gameHelper.getApiClient(), builder.a());
    }
}
