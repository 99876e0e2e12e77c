/*
 * Reads the settings of whatever GameSetup the Current holder returns at call time, so each call
 * reflects the setup current then, not one captured at construction.
 */
package com.rensalix.settings;

import com.rensalix.logic.Current;
import com.rensalix.logic.GameSetup;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * The settings of the game being played.
 */
public final class SettingsStore {
    private final Current<GameSetup> setups;

    public SettingsStore(Current<GameSetup> setups) {
        this.setups = setups;
    }

    public TwoPlayerBoardGameSettings current() {
        return setups.current().settings;
    }
}
