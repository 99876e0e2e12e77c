package com.rensalix.playgames.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.rensalix.common.callback.Callback;
import com.rensalix.signin.ActivityState;

/**
 * The Play Games side of the leaderboards; it is reached only while signed in.
 */
public final class RemoteLeaderboard {
    private final ActivityState gameHelper;

    public RemoteLeaderboard(ActivityState gameHelper) {
        this.gameHelper = gameHelper;
    }

    private boolean isConnected() {
        GoogleApiClient apiClient = gameHelper.getApiClient();
        // A null client, before setup, counts as not connected.
        return apiClient != null && apiClient.d();
    }

    /** Hands the player's score, null when there is none, to the callback. */
    public void loadScore(String leaderboardId, Callback<Long> callback) {
        // When not connected the callback is never called, so callers must not wait on it.
        if (isConnected()) {
            callback.onResult(b_2.leaderboards.load(gameHelper.getApiClient(), leaderboardId));
        }
    }

    public void submitScore(LeaderboardInfo info, long score) {
        if (isConnected()) {
            // The last argument is true for a smaller-is-better leaderboard.
            b_2.leaderboards.submit(gameHelper.getApiClient(), info.id, score,
                info.sortOrder == SortOrder.SMALLER_IS_BETTER);
        }
    }
}
