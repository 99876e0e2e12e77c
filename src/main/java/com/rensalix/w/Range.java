package com.rensalix.w;

/**
 * Describes an x edge by its offsets on the horizontal and the vertical axis.
 */
public final class Range {
    /**
     * Offsets of the edge, one per axis.
     */
    public final float horizontal;
    public final float vertical;

    public Range(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
