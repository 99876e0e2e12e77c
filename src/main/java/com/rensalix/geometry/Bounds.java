package com.rensalix.geometry;

import com.rensalix.w.Rect;

/**
 * An area given by its lower left corner and its size; the edges belong to it.
 */
public final class Bounds {
    private final Rect origin;
    private final Size size;

    private Bounds(Rect origin, Size size) {
        this.origin = origin;
        this.size = size;
    }

    public static Bounds of(Rect origin, Size size) {
        return new Bounds(origin, size);
    }

    public boolean contains(Rect point) {
        // Inclusive on all four edges, so a point on the right or top edge still counts as inside.
        return point.x >= origin.x && point.x <= origin.x + size.width
                && point.y >= origin.y && point.y <= origin.y + size.height;
    }
}
