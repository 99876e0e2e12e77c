/*
 * Dagger factory whose get always returns LanguageCodes.SPANISH through Dagger's null check; the
 * stored module is not used.
 */
package com.rensalix.ae;

import java.util.Locale;

public final class LocaleFactory implements dagger.internal.Factory<Locale> {
  private final LocaleModule module;

  public LocaleFactory(LocaleModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {  
    return dagger.internal.Preconditions.checkNotNull(LanguageCodes.SPANISH, "Cannot return null from a non-@Nullable @Provides method");
  }
}
