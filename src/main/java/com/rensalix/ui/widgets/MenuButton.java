package com.rensalix.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * A text button that an inactive state greys out and makes ignore touches.
 */
public final class MenuButton extends TextButton {
    public MenuButton(String text, TextButtonStyle style) {
        super(text, style);
    }

    public void setActive(boolean active) {
        // Inactive is the same as disabled.
        setDisabled(!active);
    }
}
