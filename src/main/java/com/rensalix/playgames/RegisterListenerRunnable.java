package com.rensalix.playgames;

import com.google.android.gms.games.b_2;

/**
 * Registers the match controller for updates of the player's matches.
 */
final class RegisterListenerRunnable implements Runnable {
    private final OnlineMatchController controller;

    private RegisterListenerRunnable(OnlineMatchController controller) {
        this.controller = controller;
    }

    static Runnable create(OnlineMatchController controller) {
        return new RegisterListenerRunnable(controller);
    }

    @Override
    public void run() {
        b_2.turnBased.registerListener(controller.gameHelper.getApiClient(), controller);
    }
}
