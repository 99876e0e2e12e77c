package com.rensalix.ui;

/**
 * Largest size, in world units, that certain images of the app may take.
 */
public interface ImageSizeConstraint {
    /**
     * Upper bound, in world units, on those images.
     */
    int getSize();
}
