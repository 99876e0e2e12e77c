/*
 * Maps each difficulty to a fixed English name.
 */
package com.rensalix.serializable.settings;

/**
 * Gives the "board_common" key of a difficulty's name.
 */
public final class AIDifficultyRenderingConfigurator {
    public String getDescription(AIDifficulty difficulty) {
        switch (difficulty) {
            case EASY:
                return "Easy";
            case MEDIUM:
                return "Medium";
            case HARD:
                return "Hard";
            // Takes every constant not named above, which is only EXPERT.
            default:
                return "Expert";
        }
    }
}
