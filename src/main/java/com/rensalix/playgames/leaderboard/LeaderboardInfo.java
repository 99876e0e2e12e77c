package com.rensalix.playgames.leaderboard;

/**
 * A leaderboard's id on the Play Games service (null when it has none there) and its sort order.
 */
public final class LeaderboardInfo {
    public final String id;
    /**
     * One of the SortOrder constants; any other value is treated as larger is better.
     */
    public final int sortOrder;

    public LeaderboardInfo(String id, int sortOrder) {
        this.id = id;
        this.sortOrder = sortOrder;
    }
}
