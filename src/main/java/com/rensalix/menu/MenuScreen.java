package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A screen of the screen stack.
 */
public abstract class MenuScreen extends Table {
    /**
     * The screen's name for analytics.
     */
    protected abstract String getTitle();

    /**
     * Whether the screen lies over the board, so that the board stays faintly visible under a
     * screen pushed on it.
     */
    protected abstract boolean isOverlay();
}
