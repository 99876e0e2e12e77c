/*
 * Builds a new SplashConfig on every get call that pairs the image file "splashimage.jpg" with
 * Color.WHITE, so these splash values are fixed in code.
 */
package com.rensalix.injection;

import com.badlogic.gdx.graphics.Color;
import com.rensalix.menu.SplashConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generates {@code SplashConfig}.
 *
 */
public final class SplashImageProvider implements Factory<SplashConfig> {
  private final AppModuleBase module;

  public SplashImageProvider(AppModuleBase splashConfig) {
    this.module = splashConfig;
  }

  @Override
  public final SplashConfig get() {
    return Preconditions.checkNotNull(new SplashConfig("splashimage.jpg", Color.WHITE), "Cannot return null from a non-@Nullable @Provides method");
  }
}
