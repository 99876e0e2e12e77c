package com.rensalix.gamestate;

import com.rensalix.boardview.GameStateView;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.rules.GameRules;

import java.util.List;

/**
 * Represent the game state of a two-player board game.
 * @param <TYPE> Piece type.
 * @param <COORD> Coordinate type.
 * @param <DIM> Dimension type.
 * @param <MOVE> Move type.
 */
public interface GameState<TYPE extends PieceType, COORD extends Coordinate, DIM extends DimensionType<COORD>,
    MOVE extends PieceMove> {

    /**
     * @param move To validate.
     * @return Whether the move is valid under the current conditions of the board.
     */
    boolean isLegal(MOVE move);

    /**
     * Apply the move. Callers should perform the check of whether
     * a move can be legally made by calling {@link #isLegal(PieceMove)}.
     * @param move Move to apply.
     */
    void applyMove(MOVE move);

    /**
     * @return Moves that had been applied.
     */
    List<MOVE> getMoves();

    /**
     * @return Whether the game is over.
     */
    boolean isOver();

    /**
     * Puts the game back into its starting state; what is cleared depends on the implementation.
     */
    void reset();

    /**
     * @return current side.
     */
    GameSide getSide();

    /**
     * @return State reflecting the board.
     */
    GameStateView<TYPE, COORD, DIM> getBoard();

    /**
     *
     * @return A timer for the game.
     */
    GameRules getTimer();
}
