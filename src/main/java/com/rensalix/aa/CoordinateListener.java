package com.rensalix.aa;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.w.Rect;

/**
 * Receives the steps of a tile move, each call carrying the affected rectangle.
 */
public interface CoordinateListener<COORD extends Coordinate> {
    void onMoveStarted(Rect moveRect);

    void onTileMoved(COORD coordinate, Rect moveRect);

    void onMoveFinished(Rect moveRect);

    /**
     * A touch went down on the board at the given square, null when it missed the squares.
     */
    void onTouchDown(COORD coordinate, Rect point);

    void onDrag(Rect point);

    void onRelease(Rect point);
}
