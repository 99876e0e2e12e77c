package com.rensalix.playgames.leaderboard;

/**
 * Which scores of a leaderboard are better.
 */
public final class SortOrder {
    /**
     * Plain ints; the code compares only with SMALLER_IS_BETTER, so any other value acts as
     * LARGER_IS_BETTER.
     */
    public static final int SMALLER_IS_BETTER = 0;
    public static final int LARGER_IS_BETTER = 1;

    private SortOrder() {
    }
}
