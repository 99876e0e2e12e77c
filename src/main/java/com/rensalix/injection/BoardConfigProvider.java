/*
 * Builds a new BundleLocalizer on each get call from the LocalizationSettings and Locale that the
 * two providers return at that moment. The localizer is bound to a bundle list holding only
 * "board_common". Because the providers are asked again on every call, each localizer reflects the
 * locale current when it was built, not a later one.
 */
package com.rensalix.injection;

import com.rensalix.localization.BundleLocalizer;
import com.rensalix.localization.BundleNames;
import com.rensalix.localization.LocalizationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * Constructs {@code BundleLocalizer} for the "board_common" bundle.
 *
 */
public final class BoardConfigProvider implements Factory<BundleLocalizer> {
  private final AppModuleBase module;
  private final javax.inject.Provider<LocalizationSettings> settingsProvider;
  private final javax.inject.Provider<Locale> localeProvider;

  public BoardConfigProvider(AppModuleBase module, javax.inject.Provider<LocalizationSettings> settingsProvider,
      javax.inject.Provider<Locale> localeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public final BundleLocalizer get() {
    LocalizationSettings settings = settingsProvider.get();
    Locale locale = localeProvider.get();
    // A freshly constructed object is never null, so this check always passes.
    return Preconditions.checkNotNull(
        new BundleLocalizer(new BundleNames(com.google.common.collect.ImmutableList.of("board_common")), settings, locale),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
