package com.rensalix.engine;

/**
 * Starts play on a board session: the pause ends and, when the computer is to move, it moves.
 */
public final class SessionStart implements Runnable {
    private final BoardSession board;

    private SessionStart(BoardSession board) {
        this.board = board;
    }

    public static SessionStart create(BoardSession board) {
        return new SessionStart(board);
    }

    @Override
    public void run() {
        // The pause is cleared first, so the turn resumes on a board that is already running.
        board.paused = false;
        board.turn.resume();
    }
}
