/*
 * Eager singleton with a private constructor, reached only through getInstance, whose size is
 * always 700.
 */
package com.rensalix.injection;

import com.rensalix.ui.ImageSizeConstraint;

final class ScaleJapanese implements ImageSizeConstraint {

    private static final ScaleJapanese INSTANCE = new ScaleJapanese();

    @Override
    public final int getSize() {
        return 700;
    }

    private ScaleJapanese() {
    }

    public static ImageSizeConstraint getInstance() {
        return INSTANCE;
    }
};
