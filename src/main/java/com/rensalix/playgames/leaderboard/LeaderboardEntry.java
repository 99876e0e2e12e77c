package com.rensalix.playgames.leaderboard;

import android.content.SharedPreferences;

/**
 * One leaderboard: its local high score, kept in preferences, and its remote side.
 */
public final class LeaderboardEntry {
    public final LeaderboardInfo info;
    /** Null when the leaderboard has no id on the service. */
    public final RemoteLeaderboard remoteLeaderboard;
    private final SharedPreferences preferences;
    private final String key;

    LeaderboardEntry(LeaderboardInfo info, RemoteLeaderboard remoteLeaderboard,
        SharedPreferences preferences, String key) {
        this.info = info;
        // With no service id there is no remote side, so submitScore keeps scores only locally.
        this.remoteLeaderboard = info.id == null ? null : remoteLeaderboard;
        this.preferences = preferences;
        this.key = key;
    }

    /**
     * Keeps the score locally when it is better, and hands it to the remote side once there is a
     * stored score (the default of an empty leaderboard is no score).
     */
    public void submitScore(long score) {
        keepIfBetter(score);
        if (remoteLeaderboard != null && preferences.contains(key)) {
            remoteLeaderboard.submitScore(info, score);
        }
    }

    /** Only a strictly better score, per the sort order, replaces the stored one. */
    void keepIfBetter(long score) {
        long best = getHighScore();
        // With LARGER_IS_BETTER and 120 stored, 120 is not kept but 121 is; any sortOrder other
        // than SMALLER_IS_BETTER counts as larger is better.
        if (info.sortOrder == SortOrder.SMALLER_IS_BETTER ? score < best : score > best) {
            // commit() writes synchronously, unlike apply().
            preferences.edit().putLong(key, score).commit();
        }
    }

    /** With no score yet, the default loses to any real score. */
    public long getHighScore() {
        // With SMALLER_IS_BETTER and nothing stored, 42 < 99999999, so the first real score is
        // kept.
        return preferences.getLong(key,
            info.sortOrder == SortOrder.SMALLER_IS_BETTER ? 99999999 : 0);
    }
}
