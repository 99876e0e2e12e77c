/*
 * Adds a menu-styled button as one row of a screen, 140 units tall at the factory width, padding
 * the next row by 10.
 */
package com.rensalix.menu;

import com.rensalix.buttons.ButtonFactory;

final class MenuButtons {

  static void addButton(MenuScreen screen, String label, ButtonFactory buttonFactory,
      Runnable action) {
    screen.add(buttonFactory.button(label, action, () -> buttonFactory.menuStyle,
        () -> buttonFactory.menuFont())).prefWidth(buttonFactory.sizes.width())
        .height(140f);
    screen.row().padTop(10f);
  }
}
