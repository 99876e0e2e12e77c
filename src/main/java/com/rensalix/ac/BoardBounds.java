/*
 * Combines four endpoint values into a horizontal and a vertical Extent, built once in the
 * constructor from the matching component of each, and turns them into Rects. getBoundsWithX swaps
 * in the horizontal extent's alternate value at x and getBoundsWithY its value at y, while every
 * getter uses vertical.getValue().
 */
package com.rensalix.ac;

import com.rensalix.w.Range;
import com.rensalix.w.Rect;

public final class BoardBounds {

    private final Range xStart;
    private final Interval yStart;
    private final Range xEnd;
    private final Interval yEnd;

    public final Extent
            horizontal, vertical;

    public BoardBounds(Range xStart, Interval yStart,
                              Range xEnd, Interval yEnd){
        this.xStart = xStart;
        this.yStart = yStart;
        this.xEnd = xEnd;
        this.yEnd = yEnd;
        horizontal = new Extent(xStart.horizontal, yStart.horizontal, xEnd.horizontal, yEnd.horizontal);
        vertical = new Extent(xStart.vertical, yStart.vertical, xEnd.vertical, yEnd.vertical);
    }

    public Rect getBounds() {
        return Rect.of(horizontal.getValue(), vertical.getValue());
    }

    public Rect getBoundsWithX(float x) {
        return Rect.of(horizontal.getAltValueAt(x), vertical.getValue());
    }

    public Rect getBoundsWithY(float y) {
        return Rect.of(horizontal.getValueAt(y), vertical.getValue());
    }
}
