/*
 * Creates a new AssetProvider with its no-argument constructor on every get call, so callers never
 * receive a shared instance from this factory.
 */
package com.rensalix.injection;

import com.rensalix.assets.provider.AssetProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the default asset provider.
 *
 */
public final class DefaultAssetProvider implements Factory<AssetProvider> {
  private final AppModuleBase module;

  public DefaultAssetProvider(AppModuleBase module) {
    this.module = module;
  }

  @Override
  public final AssetProvider get() {
    return Preconditions.checkNotNull(new AssetProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
