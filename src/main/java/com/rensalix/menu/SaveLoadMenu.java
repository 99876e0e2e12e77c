/*
 * Save/load screen laid out as a table: a top bar whose back button closes the menu, a Save Game
 * button, then a grid of eight slot buttons.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.ui.layout.Layouts;
import com.rensalix.ui.widgets.MenuButton;

@AutoFactory
public final class SaveLoadMenu extends MenuScreen {

  public SaveLoadMenu(@Provided ButtonFactory buttons, GameCallbacks navigator,
      Viewport viewport) {
    MenuButton btnBack = buttons.button(ButtonText.BACK.toString(), navigator::closeMenu);
    float width = viewport.getWorldWidth();
    add(Layouts.bar(width, ButtonFactory.skin(), btnBack)).prefWidth(width).top();
    row();

    add(buttons.button("Save Game", navigator::saveGame));
    row();

    // Slot buttons have no action yet.
    Button[] game = new Button[8];
    for (int i = 0; i < 8; ++i) {
      game[i] = buttons.button("Slot " + i, () -> {
      });
    }
    // The grid gets three quarters of the world height and the full width; with a 1920-high world
    // that is 1440 units for the eight slots.
    add(Layouts.grid(3 * viewport.getWorldHeight() / 4, width, game)).prefWidth(width).expand();
  }

  @Override
  protected final String getTitle() {
    return "Save/Load Game";
  }

  @Override
  protected final boolean isOverlay() {
    return false;
  }
}
