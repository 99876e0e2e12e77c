/*
 * Creates a BoardGameMenu wired to a navigation callback target and a viewport.
 */
package com.rensalix.menu;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.navigation.GameCallbacks;

public interface MenuFactory {
    BoardGameMenu create(GameCallbacks navigator, Viewport viewport);
}
