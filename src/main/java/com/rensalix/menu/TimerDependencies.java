package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;

import javax.inject.Provider;

/**
 * What the timer menu is built from, in the order of its constructor.
 */
public final class TimerDependencies {
    public final Provider<Localizer> services;
    public final Provider<ButtonFactory> menuServices;

    public TimerDependencies(Provider<Localizer> services, Provider<ButtonFactory> menuServices) {
        this.services = services;
        this.menuServices = menuServices;
    }
}
