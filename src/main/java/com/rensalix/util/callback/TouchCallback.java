package com.rensalix.util.callback;

/**
 * Receives a touch on the board: the square hit, null when none was, and the touched point.
 */
public interface TouchCallback<COORD, POINT> {
    /**
     * coordinate is null for a touch off every square.
     */
    void onTouch(COORD coordinate, POINT point);
}
