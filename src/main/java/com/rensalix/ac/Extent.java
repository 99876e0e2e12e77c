package com.rensalix.ac;

/**
 * The span on one axis between a start and an end, each the sum of the offsets that the x and y
 * edge give on that axis.
 */
public final class Extent {
    private final float start;
    private final float end;

    /**
     * For example, x and y start offsets 2 and 3 start the span at 5, and end offsets 10 and 4 end
     * it at 14, giving a value of 9.
     */
    public Extent(float xStart, float yStart, float xEnd, float yEnd) {
        this.start = xStart + yStart;
        this.end = xEnd + yEnd;
    }

    public float getValue() {
        return end - start;
    }

    /**
     * The span when it starts at the given position instead.
     */
    public float getValueAt(float position) {
        return end - position;
    }

    /**
     * The span when it ends at the given position instead.
     */
    public float getAltValueAt(float position) {
        return position - start;
    }
}
