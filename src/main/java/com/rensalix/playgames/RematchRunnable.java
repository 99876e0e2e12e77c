package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.common.base.Optional;

/**
 * Once signed in, starts a new match with the players of the finished current match.
 */
final class RematchRunnable implements Runnable {
    private final GooglePlayGamesClient client;

    private RematchRunnable(GooglePlayGamesClient client) {
        this.client = client;
    }

    static Runnable create(GooglePlayGamesClient client) {
        return new RematchRunnable(client);
    }

    @Override
    public void run() {
        client.runWhenSignedIn(() -> {
            OnlineMatchController controller = client.matchController;
            if (controller.currentMatch == null) {
                controller.logger.log("No match to rematch.");
                return;
            }
            String matchId = controller.currentMatch.c();
            controller.pendingTask.begin(controller.activity);
            controller.taskRunner.run("rematch",
                () -> b_2.turnBased.rematch(controller.gameHelper.getApiClient(), matchId),
                Optional.of(MatchInitiatedCallback.create(controller)));
        });
    }
}
