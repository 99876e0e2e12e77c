/*
 * Builds a task that, once signed in, asks the service for a rematch of the controller's current
 * match and hands the result to onMatchInitiated.
 */
package com.rensalix.playgames;

import com.google.android.gms.games.b_2;
import com.google.common.base.Optional;

/**
 * Once signed in, starts a new match with the players of the finished current match.
 */
final class RematchRunnable {
    static Runnable create(GooglePlayGamesClient client) {
        // The controller is taken from the client when create is called, not when the task runs.
        OnlineMatchController controller = client.matchController;
        return () -> client.runWhenSignedIn(() -> {
            // With no current match only a log line is written and no pending task begins.
            if (controller.currentMatch == null) {
                controller.logger.log("No match to rematch.");
                return;
            }
            String matchId = controller.currentMatch.c();
            // The pending task begins before the rematch request is queued under the "rematch"
            // name.
            controller.pendingTask.begin(controller.activity);
            controller.taskRunner.run("rematch",
                () -> b_2.turnBased.rematch(controller.gameHelper.getApiClient(), matchId),
                Optional.of(MatchInitiatedCallback.create(controller)));
        });
    }
}
