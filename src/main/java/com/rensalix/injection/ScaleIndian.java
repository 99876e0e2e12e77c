/*
 * Eager singleton with a private constructor, reached only through getInstance, whose size is
 * always 660.
 */
package com.rensalix.injection;

import com.rensalix.ui.ImageSizeConstraint;

final class ScaleIndian implements ImageSizeConstraint {

    private static final ScaleIndian INSTANCE = new ScaleIndian();

    @Override
    public final int getSize() {
        return 660;
    }

    private ScaleIndian() {
    }

    public static ImageSizeConstraint getInstance() {
        return INSTANCE;
    }
};
