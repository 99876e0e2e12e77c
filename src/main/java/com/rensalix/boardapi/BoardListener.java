package com.rensalix.boardapi;

/**
 * Told when the board changed: by a move, a new or loaded game, a time-out, or an undo.
 */
public interface BoardListener {
    void onBoardChanged();

    void onUndo();
}
