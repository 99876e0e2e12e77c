package com.rensalix.injection;

import com.rensalix.PlayerMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@code PlayerMode}, which is always {@code PlayerMode.ONE_PLAYER}.
 *
 */
public final class PlayerModeProvider implements Factory<PlayerMode> {
  private final AppModule module;

  public PlayerModeProvider(AppModule playerMode) {
    this.module = playerMode;
  }

  @Override
  public final PlayerMode get() {
    // Always one-player, whatever the module holds.
    return Preconditions.checkNotNull(PlayerMode.ONE_PLAYER, "Cannot return null from a non-@Nullable @Provides method");
  }
}
