/*
 * Eager singleton with a private constructor, reached only through getInstance, whose size is
 * always 540.
 */
package com.rensalix.injection;

import com.rensalix.ui.ImageSizeConstraint;

final class ScaleDefault implements ImageSizeConstraint {

    private static final ScaleDefault INSTANCE = new ScaleDefault();

    @Override
    public final int getSize() {
        return 540;
    }

    private ScaleDefault() {
    }

    public static ImageSizeConstraint getInstance() {
        return INSTANCE;
    }
};
