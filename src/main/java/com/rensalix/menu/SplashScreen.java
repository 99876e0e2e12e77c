/*
 * Splash screen that shows a texture over a solid background colour, pushed onto a ScreenStack and
 * dismissed after the configured delay. show pushes it, then schedules a task that pops it only if
 * it is still on top, so a screen pushed meanwhile stays. That task runs the callback whether or
 * not the pop happened.
 */
package com.rensalix.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.assets.AssetLoader;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.scheduling.Scheduler;
import com.rensalix.ui.layout.Drawables;

@AutoFactory
public final class SplashScreen extends MenuScreen {

  private final SplashConfig config;

  final Logger logger;

  public SplashScreen(@Provided LoggerFactory loggerFactory, @Provided AssetManager assetManager,
      Viewport viewport, SplashConfig config) {
    this.logger = loggerFactory.getLogger(getClass());
    this.config = config;

    {
      // Scaling.fillX sizes the image to fill the cell width while keeping its aspect ratio.
      Image image = new Image(Drawables.of(
          AssetLoader.load(this.logger, assetManager, config.texturePath, Texture.class)),
          Scaling.fillX);
      add(image).prefWidth(viewport.getWorldWidth());
    }
    {
      // An 8x8 pixmap filled with the colour becomes the background texture; the pixmap can be
      // disposed once the Texture constructor has uploaded its pixels.
      Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGB888);
      pixmap.setColor(config.backgroundColor);
      pixmap.fill();
      setBackground(Drawables.of(new Texture(pixmap)));
      pixmap.dispose();
    }
  }

  public final void show(ScreenStack screenStack, Scheduler scheduler, Runnable callback) {
    screenStack.push(this);
    this.logger.log("Showing splash screen");
    scheduler.postDelayed(() -> {
      this.logger.log("Going to dismiss splash screen");
      if (screenStack.peekTop() == this) {
        screenStack.pop();
        this.logger.log("Dismissed splash screen");
      }
      callback.run();
    }, this.config.duration);
  }

  @Override
  protected final String getTitle() {
    return "Splash";
  }

  @Override
  protected final boolean isOverlay() {
    return false;
  }
}
