package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;

import javax.inject.Provider;

/**
 * What the online menu is built from, in the order of its constructor.
 */
public final class OnlineDependencies {
    /**
     * Providers only; the online menu resolves each with get(), not this class.
     */
    public final Provider<Localizer> localizer;
    public final Provider<ButtonFactory> buttons;

    public OnlineDependencies(Provider<Localizer> localizer, Provider<ButtonFactory> buttons) {
        this.localizer = localizer;
        this.buttons = buttons;
    }
}
