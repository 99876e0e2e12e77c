package com.rensalix.geometry;

/**
 * Proportion of a height (numerator) to a width (denominator).
 */
public final class Ratio {
    /**
     * E.g. 16 over 9 for an area 1600 high and 900 wide.
     */
    public final float numerator;
    public final float denominator;

    public Ratio(float numerator, float denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
