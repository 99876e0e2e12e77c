package com.rensalix.playgames;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Loads the match the app was launched with, once.
 */
final class LoadMatchAtStartRunnable implements Runnable {
    private final OnlineMatchController controller;

    private LoadMatchAtStartRunnable(OnlineMatchController controller) {
        this.controller = controller;
    }

    static Runnable create(OnlineMatchController controller) {
        return new LoadMatchAtStartRunnable(controller);
    }

    @Override
    public void run() {
        TurnBasedMatch match = controller.gameHelper.turnBasedMatch;
        if (match != null) {
            controller.gameHelper.turnBasedMatch = null;
            controller.updateMatch(match, true);
        }
    }
}
