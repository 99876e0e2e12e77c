/*
 * Splash screen settings: the texture to load, the fill colour behind it and a fixed 0.8 display
 * time.
 */
package com.rensalix.menu;

import com.badlogic.gdx.graphics.Color;

public final class SplashConfig {

  final String texturePath;

  final Color backgroundColor;

  final float duration;

  public SplashConfig(String texturePath, Color backgroundColor) {
    this.texturePath = texturePath;
    this.backgroundColor = backgroundColor;
    // The delay handed to Scheduler.postDelayed in SplashScreen.show.
    this.duration = 0.8f;
  }
}
