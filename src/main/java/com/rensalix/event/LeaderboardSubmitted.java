/*
 * A game event naming one leaderboard in a final field, set only by its constructor.
 */
package com.rensalix.event;

import com.rensalix.playgames.leaderboard.LeaderboardId;

public final class LeaderboardSubmitted extends GameEvent {
    public final LeaderboardId leaderboardId;

    public LeaderboardSubmitted(LeaderboardId leaderboardId) {
        this.leaderboardId = leaderboardId;
    }
}
