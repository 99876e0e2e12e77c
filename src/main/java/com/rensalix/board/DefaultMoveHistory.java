/*
 * Exposes the game state's move list and undo through the MoveHistory interface, handing both
 * calls to the state.
 */
package com.rensalix.board;

import com.rensalix.boardapi.MoveHistory;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * The moves kept by the game state, and their undo.
 */
public final class DefaultMoveHistory<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements MoveHistory {
    private final DefaultBoardState<TYPE, COORD, DIM, MOVE> state;

    public DefaultMoveHistory(DefaultBoardState<TYPE, COORD, DIM, MOVE> state) {
        this.state = state;
    }

    @Override
    public List<MOVE> moves() {
        // Returns a read-only view of the state's own list, so later moves show up in it.
        return state.getMoves();
    }

    @Override
    public boolean undo() {
        // Besides removing the piece, this also restores the side to move and clears any winner.
        return state.undo();
    }
}
