/*
 * Adapts the game state to the BoardRules and MoveValidator interfaces, with no rule logic of its
 * own.
 */
package com.rensalix.board;

import com.rensalix.boardapi.BoardRules;
import com.rensalix.boardapi.MoveValidator;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Connect Four's rules on the game state: which moves are legal.
 */
public final class DefaultBoardRules<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        implements BoardRules<COORD, DIM>, MoveValidator<MOVE> {
    private final DefaultBoardState<TYPE, COORD, DIM, MOVE> state;

    public DefaultBoardRules(DefaultBoardState<TYPE, COORD, DIM, MOVE> state) {
        this.state = state;
    }

    @Override
    public boolean isValid(MOVE move) {
        // A move is legal only while the game is not over, when it is made by the side to move,
        // and when its column still has a free cell.
        return state.isLegal(move);
    }
}
