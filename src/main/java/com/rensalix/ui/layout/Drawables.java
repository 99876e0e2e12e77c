/*
 * Wraps a whole texture in a TextureRegionDrawable, so scene2d widgets that take a Drawable can
 * show it.
 */
package com.rensalix.ui.layout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class Drawables {
    public static Drawable of(Texture texture) {
        return new TextureRegionDrawable(texture);
    }

    private Drawables() {
    }
}
