/*
 * Wraps a Provider of ButtonFactory so holders fetch factories through it when needed.
 */
package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;

import javax.inject.Provider;

public final class ProviderHolder {

  public final Provider<ButtonFactory> provider;

  public ProviderHolder(Provider<ButtonFactory> provider) {
    this.provider = provider;
  }
}
