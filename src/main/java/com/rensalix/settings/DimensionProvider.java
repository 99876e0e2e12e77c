package com.rensalix.settings;

import com.rensalix.boardview.GameStateView;

/**
 * The dimension of the board being played.
 */
public final class DimensionProvider<COORD, DIM> {
    private final GameStateView<?, ?, ?> board;

    public DimensionProvider(GameStateView<?, ?, ?> board) {
        this.board = board;
    }

    /**
     * The game is Connect Four on a {@link com.rensalix.serializable.tile.Dimension}, which DIM
     * names.
     */
    @SuppressWarnings("unchecked")
    public DIM get() {
        // Unchecked cast: a DIM other than the board's type fails only where the result is used.
        return (DIM) board.getDimension();
    }
}
