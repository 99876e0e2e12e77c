package com.rensalix.playgames.leaderboard;

import com.rensalix.common.callback.Callback;

/**
 * Takes a score loaded from the service into the local high score when it is better.
 */
public final class LeaderboardCallback implements Callback<Long> {
    private final LeaderboardEntry entry;

    public LeaderboardCallback(LeaderboardEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onResult(Long score) {
        // A null score, meaning none on the service, leaves the local high score as it is.
        if (score != null) {
            entry.keepIfBetter(score);
        }
    }
}
