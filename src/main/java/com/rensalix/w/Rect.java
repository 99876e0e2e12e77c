package com.rensalix.w;

/**
 * A pair of values on the two axes: a point, or the width and height of a span.
 */
public final class Rect {
    public final float x;
    public final float y;

    private Rect(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The only way to build a Rect, since the constructor is private.
     */
    public static Rect of(float x, float y) {
        return new Rect(x, y);
    }

    @Override
    public boolean equals(Object o) {
        // Exact float comparison, with no tolerance.
        return o instanceof Rect && ((Rect) o).x == x && ((Rect) o).y == y;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(x) + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
