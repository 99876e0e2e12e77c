package com.rensalix.menu;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * A menu that starts a game and shows the settings of the game it would start.
 */
public abstract class BoardGameMenu extends SimpleMenu {
    public abstract void loadSettings(TwoPlayerBoardGameSettings settings);

    /**
     * Shows the given settings as the menu's current choice.
     */
    public final void setSettings(TwoPlayerBoardGameSettings settings) {
        // Final, so subclasses change what is shown only through loadSettings.
        loadSettings(settings);
    }
}
