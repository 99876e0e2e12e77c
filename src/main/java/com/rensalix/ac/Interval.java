package com.rensalix.ac;

/**
 * Describes a y edge by its offsets on the horizontal and the vertical axis.
 */
public final class Interval {
    public final float horizontal;
    public final float vertical;

    public Interval(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
