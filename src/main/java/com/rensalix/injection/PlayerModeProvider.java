/*
 * Supplies the constant GameMode.ONE_PLAYER on every get call, and no input affects that result.
 */
package com.rensalix.injection;

import com.rensalix.GameMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@code GameMode}, which is always {@code GameMode.ONE_PLAYER}.
 *
 */
public final class PlayerModeProvider implements Factory<GameMode> {
  private final AppModule module;

  public PlayerModeProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final GameMode get() {
    return Preconditions.checkNotNull(GameMode.ONE_PLAYER, "Cannot return null from a non-@Nullable @Provides method");
  }
}
