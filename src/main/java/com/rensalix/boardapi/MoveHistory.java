package com.rensalix.boardapi;

import com.rensalix.serializable.move.PieceMove;

import java.util.List;

/**
 * The moves of the game, oldest first.
 */
public interface MoveHistory {
    List<? extends PieceMove> moves();

    /**
     * Takes back the last move.
     * @return false when there was no move to take back.
     */
    boolean undo();
}
