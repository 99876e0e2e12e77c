/*
 * Exposes a GameState's board through the BoardHolder interface by keeping the state and
 * forwarding each getBoard call to it. Nothing is cached, so every call returns whatever view the
 * wrapped state reports at that moment.
 */
package com.rensalix.gamestate;

import com.rensalix.boardapi.BoardHolder;
import com.rensalix.boardview.GameStateView;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Adapts a {@link GameState} to {@link BoardHolder}.
 *
 */
public final class GameStateAdapter<TYPE extends PieceType, COORD extends Coordinate,
    DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements BoardHolder<TYPE, COORD,
    DIM> {
    /**
     * Set once at construction; every getBoard call reads through this reference.
     */
    private final GameState<TYPE, COORD, DIM, MOVE> state;

    public GameStateAdapter(GameState<TYPE, COORD, DIM, MOVE> state) {
        this.state = state;
    }

    /**
     * See {@link BoardHolder#getBoard()}.
     */
    @Override
    public final GameStateView<TYPE, COORD, DIM> getBoard() {
        return state.getBoard();
    }

}
