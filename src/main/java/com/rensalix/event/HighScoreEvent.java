/*
 * A game event that carries a score and the leaderboard it belongs to, both fixed when it is
 * constructed.
 */
package com.rensalix.event;

import com.rensalix.playgames.leaderboard.LeaderboardId;

public final class HighScoreEvent extends GameEvent {
    public final LeaderboardId leaderboardId;
    public final long score;

    public HighScoreEvent(LeaderboardId leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }
}
