package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import javax.inject.Provider;

/**
 * What the two-player menu is built from, and the settings of a two-player game.
 */
public final class TwoPlayerDependencies {
    public final Provider<TwoPlayerBoardGameSettings> config;
    public final Provider<Localizer> services;
    public final Provider<ButtonFactory> menuServices;

    public TwoPlayerDependencies(Provider<TwoPlayerBoardGameSettings> config,
            Provider<Localizer> services, Provider<ButtonFactory> menuServices) {
        this.config = config;
        this.services = services;
        this.menuServices = menuServices;
    }
}
