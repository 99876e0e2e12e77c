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
}
