package com.rensalix.system;

/**
 * Handles the back key pressed on the bare board.
 */
public interface BackPressHandler {
    /**
     * Called for a back press on the board.
     */
    void onBackPressed();
}
