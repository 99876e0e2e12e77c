package com.rensalix.serializable.settings;

/**
 * Strength of the computer opponent, weakest first.
 */
public enum AIDifficulty {
    EASY,
    MEDIUM,
    HARD,
    EXPERT;

    /**
     * One star per level, e.g. "3 Stars" for HARD.
     */
    public String getStarDescription() {
        // The star count follows the declaration order: EASY gives "1 Star", EXPERT "4 Stars".
        int stars = ordinal() + 1;
        return stars + (stars == 1 ? " Star" : " Stars");
    }
}
