package com.rensalix.board;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.ui.widgets.InfoWidget;

/**
 * Makes the board's config, with an info row in the buttons' label style.
 */
public final class BoardFactory {
    private final ButtonFactory buttons;

    public BoardFactory(ButtonFactory buttons) {
        this.buttons = buttons;
    }

    public BoardConfig create() {
        // Each call makes a new info widget, while the label style is the one entry shared from
        // the skin.
        return new BoardConfig(new InfoWidget(buttons.styles.labelStyle()));
    }
}
