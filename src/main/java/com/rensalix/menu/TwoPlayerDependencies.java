package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import javax.inject.Provider;

/**
 * What the two-player menu is built from, and the settings of a two-player game.
 */
public final class TwoPlayerDependencies {
    /**
     * The settings are a provider too, so they are obtained when get() is called rather than fixed
     * here.
     */
    public final Provider<TwoPlayerBoardGameSettings> config;
    public final Provider<Localizer> localizer;
    public final Provider<ButtonFactory> buttons;

    public TwoPlayerDependencies(Provider<TwoPlayerBoardGameSettings> config,
            Provider<Localizer> localizer, Provider<ButtonFactory> buttons) {
        this.config = config;
        this.localizer = localizer;
        this.buttons = buttons;
    }
}
