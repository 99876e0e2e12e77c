package com.rensalix.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's OpenGL ES check (a Robolectric shadow of libGDX's AndroidGraphics,
 * whose check asks EGL natives that the host lacks): the GPU stand-in GraphicsStandIn offers
 * OpenGL ES 2.0, so the check passes. Load it with com.badlogic.gdx.backends.android among
 * Robolectric's instrumented packages.
 */
@Implements(AndroidGraphics.class)
public class AndroidGraphicsShadow {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
