/*
 * Chooses a fixed image size constraint from the language code of the locale supplied on each get
 * call and ignores the country and variant. Each branch returns a shared singleton, so repeated
 * calls for the same language return the identical object.
 */
package com.rensalix.injection;

import com.rensalix.ui.ImageSizeConstraint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import java.util.Locale;

/**
 * Provides a size that can be used to constrain certain images in the app,
 * chosen by the language of the current locale.
 *
 */
public final class LanguageScaleProvider implements Factory<ImageSizeConstraint> {
  private final AppModuleBase module;
  private final Provider<Locale> localeProvider;

  public LanguageScaleProvider(AppModuleBase module, Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public final ImageSizeConstraint get() {
    ImageSizeConstraint scale;
    // For example, a French locale with any country gives ScaleFrench at 660, while German falls
    // through to the default of 540.
    switch (localeProvider.get().getLanguage()) {
      case "ja":
        scale = ScaleJapanese.getInstance();
        break;
      case "in":
        scale = ScaleIndian.getInstance();
        break;
      case "fr":
        scale = ScaleFrench.getInstance();
        break;
      default:
        scale = ScaleDefault.getInstance();
        break;
    }
    return Preconditions.checkNotNull(scale,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
