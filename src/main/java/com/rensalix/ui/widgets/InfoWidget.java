/*
 * A one-cell table holding a single label that starts empty; setText replaces the label's text and
 * leaves the style given at construction.
 */
package com.rensalix.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Row of text under the board.
 */
public final class InfoWidget extends Table {
    private final Label label;

    public InfoWidget(Label.LabelStyle style) {
        this.label = new Label("", style);
        add(label);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
