package com.rensalix.serializable.settings;

/**
 * Time each side has for the whole game; NO_TIME has no limit.
 */
public enum TimeConstraints {
    /**
     * Ordinals are saved by GameStateSerializer, so keep this order. A value of 0 seconds means
     * unlimited.
     */
    NO_TIME(0),
    TIME_15(15 * 60),
    TIME_10(10 * 60),
    TIME_5(5 * 60),
    TIME_1(60);

    public final int seconds;

    TimeConstraints(int seconds) {
        this.seconds = seconds;
    }

    public boolean isLimited() {
        return seconds > 0;
    }
}
