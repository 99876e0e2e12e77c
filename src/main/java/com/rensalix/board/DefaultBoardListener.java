/*
 * Connects board changes to saving and to the event bus: each change or undo runs the autosave
 * callback and then posts a GameStateChanged event.
 */
package com.rensalix.board;

import com.rensalix.boardapi.BoardListener;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.GameStateChanged;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * On every change of the board, writes the autosave and posts GameStateChanged.
 */
public final class DefaultBoardListener<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements BoardListener {
    private final EventBus<GameEvent> events;
    private final Runnable autosave;

    public DefaultBoardListener(EventBus<GameEvent> events, Runnable autosave) {
        this.events = events;
        this.autosave = autosave;
    }

    @Override
    public void onBoardChanged() {
        // Saves first; if autosave throws, no event is posted.
        autosave.run();
        events.post(new GameStateChanged());
    }

    @Override
    public void onUndo() {
        // An undo is handled exactly like any other change, with no separate event.
        onBoardChanged();
    }
}
