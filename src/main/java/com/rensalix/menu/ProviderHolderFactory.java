/*
 * Dagger factory that builds a new ProviderHolder around the same ButtonFactory provider on each
 * get call, without resolving the provider itself.
 */
package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderHolderFactory implements Factory {

  private final Provider<ButtonFactory> provider;

  @Override
  public final Object get() {
    return new ProviderHolder(provider);
  }

  public ProviderHolderFactory(Provider<ButtonFactory> provider) {
    this.provider = provider;
  }
}
