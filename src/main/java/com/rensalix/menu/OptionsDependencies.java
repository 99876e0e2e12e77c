/*
 * Collects ten providers for the options menu's constructor arguments into public final fields,
 * assigned once in parameter order. Holding providers rather than instances defers each dependency
 * until its get() is called, so the menu can fetch them when needed.
 */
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
    public final Provider<Localizer> localizer;
    public final Provider<ButtonFactory> buttons;
    public final Provider<StoreChannel> storeChannel;
    public final Provider<RateActions> rateActions;
    public final Provider<GameMode> gameMode;
    /**
     * OnlineSupport, NightModeSupport and ShareOption are OptionsMenu's own nested types, each
     * with its own provider.
     */
    public final Provider<OptionsMenu.OnlineSupport> onlineSupport;
    /**
     * Options is a type nested in GameScreen.
     */
    public final Provider<GameScreen.Options> options;
    public final Provider<OptionsMenu.NightModeSupport> nightModeSupport;
    public final Provider<OptionsMenu.ShareOption> shareOption;
    /**
     * The night-mode setting itself, an on/off Toggle changed through setOn; nightModeSupport is a
     * separate provider.
     */
    public final Provider<Toggle> nightMode;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public OptionsDependencies(Provider<Localizer> localizer,
            Provider<ButtonFactory> buttons, Provider<StoreChannel> storeChannel,
            Provider<RateActions> rateActions, Provider<GameMode> gameMode,
            Provider<OptionsMenu.OnlineSupport> onlineSupport, Provider<GameScreen.Options> options,
            Provider<OptionsMenu.NightModeSupport> nightModeSupport,
            Provider<OptionsMenu.ShareOption> shareOption, Provider<Toggle> nightMode) {
        this.localizer = localizer;
        this.buttons = buttons;
        this.storeChannel = storeChannel;
        this.rateActions = rateActions;
        this.gameMode = gameMode;
        this.onlineSupport = onlineSupport;
        this.options = options;
        this.nightModeSupport = nightModeSupport;
        this.shareOption = shareOption;
        this.nightMode = nightMode;
    }
}
