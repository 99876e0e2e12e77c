/*
 * Supplies the leaderboard map the registry builds its entries from.
 */
package com.rensalix.playgames;

import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;

import java.util.Map;

/**
 * The game's leaderboards by id.
 */
public interface LeaderboardMapProvider {
    /**
     * LeaderboardRegistry reads this on construction and again on every reload.
     */
    Map<LeaderboardId, LeaderboardInfo> getLeaderboards();
}
