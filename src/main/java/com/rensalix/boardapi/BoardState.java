package com.rensalix.boardapi;

import com.rensalix.serializable.side.GameSide;

/**
 * The state of play on a board: whose turn it is, and whether and by whom the game was won.
 */
public interface BoardState {
    GameSide getSide();

    /**
     * @return The side that won (on the board, on time or by surrender); null while the game goes
     *     on, and for a draw.
     */
    GameSide getWinner();
}
