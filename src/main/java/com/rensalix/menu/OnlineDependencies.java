package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;

import javax.inject.Provider;

/**
 * What the online menu is built from, in the order of its constructor.
 */
public final class OnlineDependencies {
    public final Provider<Localizer> services;
    public final Provider<ButtonFactory> menuServices;

    public OnlineDependencies(Provider<Localizer> services, Provider<ButtonFactory> menuServices) {
        this.services = services;
        this.menuServices = menuServices;
    }
}
