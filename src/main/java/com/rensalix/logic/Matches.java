package com.rensalix.logic;

/**
 * The current online match, and the player of its other side.
 */
public final class Matches {
    private final Current<GameSetup> setups;
    /**
     * Volatile, so a match set on one thread is seen by readers on other threads.
     */
    private volatile OnlineMatch match = OnlineMatch.NONE;

    public Matches(Current<GameSetup> setups) {
        this.setups = setups;
    }

    public OnlineMatch current() {
        return match;
    }

    void set(OnlineMatch match) {
        this.match = match;
    }

    public String currentId() {
        // Null while the match is NONE.
        return match.matchId;
    }

    /**
     * @return The player who is not the human on this device.
     */
    public Player opponent() {
        GameSetup setup = setups.current();
        // Uses the side opposite the human side, in every game type.
        return setup.player(setup.settings.getHumanSide().opposite());
    }
}
