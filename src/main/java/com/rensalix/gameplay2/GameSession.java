package com.rensalix.gameplay2;

import com.rensalix.boardview.GameStateView;
import com.rensalix.moves.MoveResult;
import com.rensalix.pieces.PieceType;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * A game of a two-player board game: its board, turn, moves and rules.
 */
public interface GameSession<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
    GameStateView<TYPE, COORD, DIM> getBoardState();

    boolean isFinished();

    /**
     * GameEngine calls this with renderBoard true when it builds a game.
     */
    void setup(TwoPlayerBoardGameSettings settings, boolean renderBoard);

    GameSide getCurrentSide();

    List<MOVE> getMoves();

    /**
     * The clocks and the surrender, as ConnectFourSession uses them.
     */
    GameRules getRules();

    /**
     * @return false when the board has another dimension; else the moves are replayed.
     */
    boolean loadGame(TwoPlayerBoardGameSettings settings, DIM dimension, List<MOVE> moves);

    /**
     * @return The result, or null when the game is locked or the move is illegal.
     */
    MoveResult tryMove(MOVE move);
}
