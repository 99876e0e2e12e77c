/*
 * Builds one LeaderboardEntry per leaderboard the provider lists, each sharing the preferences and
 * the remote side, and rebuilds them on reload. Entries are keyed by LeaderboardId and store their
 * high score under that id's name.
 */
package com.rensalix.playgames.leaderboard;

import android.content.SharedPreferences;

import com.rensalix.playgames.LeaderboardMapProvider;

import java.util.EnumMap;
import java.util.Map;

/**
 * The game's leaderboards, built from the leaderboard map.
 */
public final class LeaderboardRegistry {
    /**
     * An EnumMap, so iteration follows the enum's declaration order; it holds only the ids the
     * provider lists.
     */
    public final Map<LeaderboardId, LeaderboardEntry> entries = new EnumMap<>(LeaderboardId.class);
    private final SharedPreferences preferences;
    private final LeaderboardMapProvider leaderboards;
    private final RemoteLeaderboard remoteLeaderboard;

    public LeaderboardRegistry(SharedPreferences preferences, LeaderboardMapProvider leaderboards,
        RemoteLeaderboard remoteLeaderboard) {
        this.preferences = preferences;
        this.leaderboards = leaderboards;
        this.remoteLeaderboard = remoteLeaderboard;
        // Runs last in the constructor, since building entries reads the three fields set above.
        onLeaderboardReload();
    }

    public LeaderboardEntry get(LeaderboardId id) {
        // Null for any id the leaderboard map left out.
        return entries.get(id);
    }

    /** Builds the entries again from the current leaderboard map. */
    public void onLeaderboardReload() {
        // Clearing first drops entries whose ids the new map no longer lists.
        entries.clear();
        for (Map.Entry<LeaderboardId, LeaderboardInfo> leaderboard
            : leaderboards.getLeaderboards().entrySet()) {
            // The preference key is the enum name, for example "HARD", so a rebuilt entry finds
            // the high score its earlier entry stored.
            entries.put(leaderboard.getKey(), new LeaderboardEntry(leaderboard.getValue(),
                remoteLeaderboard, preferences, leaderboard.getKey().name()));
        }
    }
}
