package com.rensalix.playgames.leaderboard;

/**
 * A leaderboard of the game: one per computer difficulty, and the player-versus-player one.
 */
public enum LeaderboardId {
    /**
     * The constant names are the preference keys of the local high scores, so renaming one loses
     * its stored score.
     */
    EASY,
    MEDIUM,
    HARD,
    EXPERT,
    PVP;

    /**
     * The leaderboard of online play.
     */
    public static final LeaderboardId ONLINE = PVP;

    /**
     * The leaderboard shown when no other is chosen: the default difficulty's.
     */
    public static final LeaderboardId DEFAULT = MEDIUM;

    /**
     * Needs an exact constant name. "ONLINE" and "DEFAULT" are aliases, not constants, and fail;
     * an unknown name throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static LeaderboardId fromName(String name) {
        return valueOf(name);
    }
}
