/*
 * An immutable set of four fields describing a game's mode, the human's side, the computer's
 * difficulty and the time limit. The factories fix the fields that a mode does not use, so equal
 * modes compare equal. Equality and hashing use all four fields, and GameStateSerializer writes
 * and reads each field's ordinal.
 */
package com.rensalix.serializable.settings;

import com.google.common.base.Objects;
import com.rensalix.serializable.side.GameSide;

/**
 * How a game is played: against the computer, two players on one device, or online.
 */
public final class TwoPlayerBoardGameSettings {
    private final GameSettingsType type;
    /**
     * twoPlayer always sets FIRST here.
     */
    private final GameSide humanSide;
    /**
     * twoPlayer and online both set MEDIUM.
     */
    private final AIDifficulty difficulty;
    private final TimeConstraints timeConstraints;

    public TwoPlayerBoardGameSettings(GameSettingsType type, GameSide humanSide,
            AIDifficulty difficulty, TimeConstraints timeConstraints) {
        this.type = type;
        this.humanSide = humanSide;
        this.difficulty = difficulty;
        this.timeConstraints = timeConstraints;
    }

    public static TwoPlayerBoardGameSettings twoPlayer(TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.TWO_PLAYER, GameSide.FIRST,
                AIDifficulty.MEDIUM, timeConstraints);
    }

    public static TwoPlayerBoardGameSettings online(GameSide humanSide,
            TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.NETWORK, humanSide,
                AIDifficulty.MEDIUM, timeConstraints);
    }

    /**
     * A game against the computer at the given difficulty, the human keeping this side.
     */
    public TwoPlayerBoardGameSettings withDifficulty(AIDifficulty difficulty) {
        // Keeps only the human side; type becomes ONE_PLAYER and time NO_TIME, so online(SECOND,
        // TIME_5).withDifficulty(HARD) gives ONE_PLAYER, SECOND, HARD, NO_TIME.
        return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, humanSide, difficulty,
                TimeConstraints.NO_TIME);
    }

    public GameSettingsType getType() {
        return type;
    }

    public GameSide getHumanSide() {
        return humanSide;
    }

    public AIDifficulty getDifficulty() {
        return difficulty;
    }

    public TimeConstraints getTimeConstraints() {
        return timeConstraints;
    }

    @Override
    public boolean equals(Object o) {
        // Null and other types give false.
        if (!(o instanceof TwoPlayerBoardGameSettings)) {
            return false;
        }
        TwoPlayerBoardGameSettings other = (TwoPlayerBoardGameSettings) o;
        return type == other.type && humanSide == other.humanSide
                && difficulty == other.difficulty && timeConstraints == other.timeConstraints;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal settings hash alike.
        return Objects.hashCode(type, humanSide, difficulty, timeConstraints);
    }
}
