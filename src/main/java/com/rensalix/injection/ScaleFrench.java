/*
 * Eager singleton with a private constructor, reached only through getInstance, whose size is
 * always 660.
 */
package com.rensalix.injection;

import com.rensalix.ui.ImageSizeConstraint;

final class ScaleFrench implements ImageSizeConstraint {

    private static final ScaleFrench INSTANCE = new ScaleFrench();

    @Override
    public final int getSize() {
        return 660;
    }

    private ScaleFrench() {
    }

    public static ImageSizeConstraint getInstance() {
        return INSTANCE;
    }
};
