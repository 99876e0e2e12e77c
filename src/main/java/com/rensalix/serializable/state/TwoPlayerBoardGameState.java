package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * A saved game: its board size, its moves and settings, and each side's remaining time. The extra
 * moves are those made after the moves of the last turn received from an online match.
 */
public final class TwoPlayerBoardGameState<COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> {
    private final DIM dimension;
    private final List<MOVE> moves;
    private final List<MOVE> extraMovesInfo;
    /**
     * Remaining seconds indexed by GameSide ordinal; the serializer reads and writes two entries.
     */
    private final float[] timeProfile;
    private final TwoPlayerBoardGameSettings settings;

    /**
     * Keeps the given lists and array as they are. Later changes by the caller show through the
     * getters.
     */
    public TwoPlayerBoardGameState(DIM dimension, List<MOVE> moves, List<MOVE> extraMovesInfo,
            float[] timeProfile, TwoPlayerBoardGameSettings settings) {
        this.dimension = dimension;
        this.moves = moves;
        this.extraMovesInfo = extraMovesInfo;
        this.timeProfile = timeProfile;
        this.settings = settings;
    }

    public DIM getDimension() {
        return dimension;
    }

    public List<MOVE> getMoves() {
        return moves;
    }

    public List<MOVE> getExtraMovesInfo() {
        return extraMovesInfo;
    }

    /**
     * The array itself, not a copy.
     */
    public float[] getTimeProfile() {
        return timeProfile;
    }

    public TwoPlayerBoardGameSettings getGameSettings() {
        return settings;
    }
}
