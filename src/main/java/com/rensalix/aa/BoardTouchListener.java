package com.rensalix.aa;

import com.rensalix.board.BoardView;
import com.rensalix.common.provider.Provider;
import com.rensalix.logic.MoveValidator;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.w.Rect;

/**
 * Turns touches on the board into moves: a touch, a drag or a tile move over a square selects its
 * column, and the release, or the end of the tile move, plays in the column selected.
 */
public final class BoardTouchListener<COORD extends Coordinate> implements CoordinateListener<COORD> {
    private final Provider<? extends BoardView<?, COORD, ?>> boardView;
    private final MoveValidator<?, ?, ?, ?> validator;
    /**
     * The square last accepted by the validator, or null when nothing is selected.
     */
    private COORD selected;

    public BoardTouchListener(Provider<? extends BoardView<?, COORD, ?>> boardView,
            MoveValidator<?, ?, ?, ?> validator) {
        this.boardView = boardView;
        this.validator = validator;
    }

    @Override
    public void onMoveStarted(Rect moveRect) {
        // Every tile move starts with nothing selected, so a move that ends before reaching a
        // square plays nothing.
        select(null);
    }

    @Override
    public void onTileMoved(COORD coordinate, Rect moveRect) {
        select(coordinate);
    }

    @Override
    public void onMoveFinished(Rect moveRect) {
        // A null selection clears the validator's selection instead of playing.
        play(selected);
    }

    @Override
    public void onTouchDown(COORD coordinate, Rect point) {
        select(coordinate);
    }

    @Override
    public void onDrag(Rect point) {
        select(boardView.get().coordinateAt(point));
    }

    /**
     * A release off the board drops the selection without a move.
     */
    @Override
    public void onRelease(Rect point) {
        play(boardView.get().coordinateAt(point) == null ? null : selected);
    }

    private void select(COORD coordinate) {
        // A square the validator refuses leaves nothing selected rather than keeping the old
        // square.
        selected = validator.select(coordinate) ? coordinate : null;
    }

    private void play(COORD coordinate) {
        // Cleared first, so that every release and finished move ends with no selection, whether
        // or not it plays.
        selected = null;
        if (coordinate == null) {
            validator.clearSelection();
        } else {
            validator.play(coordinate);
        }
    }
}
