package com.rensalix.menu;

import com.rensalix.GameMode;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.gameplay.GameScreen;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.RateActions;
import com.rensalix.store.StoreChannel;

import javax.inject.Provider;

/**
 * What the options menu is built from, in the order of its constructor.
 */
public final class OptionsDependencies {
    public final Provider<Localizer> services;
    public final Provider<ButtonFactory> menuServices;
    public final Provider<StoreChannel> appInfo;
    public final Provider<RateActions> navigator;
    public final Provider<GameMode> gameMode;
    public final Provider<OptionsMenu.OnlineSupport> onlineSupport;
    public final Provider<GameScreen.Options> options;
    public final Provider<OptionsMenu.NightModeSupport> nightModeSupport;
    public final Provider<OptionsMenu.ShareOption> shareOption;
    public final Provider<Toggle> menuTheme;

    public OptionsDependencies(Provider<Localizer> services,
            Provider<ButtonFactory> menuServices, Provider<StoreChannel> appInfo,
            Provider<RateActions> navigator, Provider<GameMode> gameMode,
            Provider<OptionsMenu.OnlineSupport> onlineSupport, Provider<GameScreen.Options> options,
            Provider<OptionsMenu.NightModeSupport> nightModeSupport,
            Provider<OptionsMenu.ShareOption> shareOption, Provider<Toggle> menuTheme) {
        this.services = services;
        this.menuServices = menuServices;
        this.appInfo = appInfo;
        this.navigator = navigator;
        this.gameMode = gameMode;
        this.onlineSupport = onlineSupport;
        this.options = options;
        this.nightModeSupport = nightModeSupport;
        this.shareOption = shareOption;
        this.menuTheme = menuTheme;
    }
}
