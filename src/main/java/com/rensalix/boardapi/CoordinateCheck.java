/*
 * Declares one boolean query, isEnabled, for checks that are typed by a coordinate class.
 */
package com.rensalix.boardapi;

import com.rensalix.serializable.tile.Coordinate;

public interface CoordinateCheck<COORD extends Coordinate> {
    boolean isEnabled();
}
