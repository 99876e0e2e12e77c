/*
 * An immutable pair of width and height; from outside the class, of is the only way to build one.
 */
package com.rensalix.geometry;

public final class Size {
    public final float width;
    public final float height;

    private Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static Size of(float width, float height) {
        return new Size(width, height);
    }
}
