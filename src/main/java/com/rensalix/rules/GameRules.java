package com.rensalix.rules;

import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.side.GameSide;

import java.util.function.BooleanSupplier;

/**
 * The game's clock and lock: each side's remaining time, and the side that lost by time-out or
 * surrender. The game is locked once it is decided, on the board or here.
 */
public final class GameRules {
    private final BooleanSupplier decidedOnBoard;
    private TimeConstraints constraints = TimeConstraints.NO_TIME;
    /**
     * Indexed by GameSide ordinal, FIRST then SECOND; both stay 0 until start.
     */
    private float[] remaining = {0f, 0f};
    private GameSide loser;

    public GameRules(BooleanSupplier decidedOnBoard) {
        this.decidedOnBoard = decidedOnBoard;
    }

    public boolean isLocked() {
        // The board supplier is asked on every call, so a win on the board locks the game without
        // any call here.
        return loser != null || decidedOnBoard.getAsBoolean();
    }

    public void start(TimeConstraints constraints) {
        this.constraints = constraints;
        // Both sides get the whole allowance, e.g. 600 seconds each for TIME_10. NO_TIME gives 0
        // each, which advance never runs down because the clock is unlimited.
        remaining = new float[] {constraints.seconds, constraints.seconds};
        loser = null;
    }

    public void restart() {
        start(constraints);
    }

    /**
     * Runs the side's clock, unless unlimited or locked; a side out of time loses.
     */
    public void advance(GameSide side, float seconds) {
        if (!constraints.isLimited() || isLocked()) {
            return;
        }
        remaining[side.ordinal()] -= seconds;
        // Clamped to zero so an overshoot reads as 0: e.g. 2 seconds left and 3 elapsed gives 0,
        // not -1.
        if (remaining[side.ordinal()] <= 0f) {
            remaining[side.ordinal()] = 0f;
            loser = side;
        }
    }

    public void surrender(GameSide side) {
        loser = side;
    }

    /**
     * After an undo the game goes on, unless the loser's time is out.
     */
    public void undoLoss() {
        if (loser != null && (!constraints.isLimited() || remaining[loser.ordinal()] > 0f)) {
            loser = null;
        }
    }

    public GameSide getLoser() {
        return loser;
    }

    /**
     * @return The remaining seconds of FIRST and SECOND.
     */
    public float[] getTimeProfile() {
        // A copy, so callers cannot change the clock through it.
        return remaining.clone();
    }

    public void setTimeProfile(float[] profile) {
        remaining = profile.clone();
        // With a limited clock a side at zero loses. If both are at zero, SECOND, checked last, is
        // the loser.
        for (GameSide side : GameSide.values()) {
            if (constraints.isLimited() && remaining[side.ordinal()] <= 0f) {
                loser = side;
            }
        }
    }
}
