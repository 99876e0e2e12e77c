package com.rensalix.ui.layout;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.ui.widgets.MenuButton;

import java.util.Arrays;
import java.util.List;

/**
 * Tables of buttons used by the screens.
 */
public final class Layouts {
    private static final int GRID_COLUMNS = 2;

    public static Table bar(float width, Skin skin, MenuButton... buttons) {
        return bar(width, skin, Arrays.asList(buttons));
    }

    /**
     * A bar as wide as the screen, with the buttons side by side in equal columns.
     */
    public static Table bar(float width, Skin skin, List<MenuButton> buttons) {
        Table table = new Table();
        table.setBackground(skin.getDrawable("bar"));
        // Equal share of the width per button; e.g. 720 wide with 3 buttons gives 240, so each
        // button is 220 plus 10 padding on each side.
        float columnWidth = width / buttons.size();
        for (MenuButton button : buttons) {
            table.add(button).width(columnWidth - 20).height(120).pad(10);
        }
        return table;
    }

    /**
     * The buttons in rows of two, filling the given height and width.
     */
    public static Table grid(float height, float width, Button[] buttons) {
        Table table = new Table();
        // Rounded up: 5 buttons make 3 rows, the last holding one.
        int rows = (buttons.length + GRID_COLUMNS - 1) / GRID_COLUMNS;
        for (int i = 0; i < buttons.length; i++) {
            // Each cell loses 20 to the 10 padding on each side; e.g. 800 high in 3 rows gives
            // about 246.7.
            table.add(buttons[i]).width(width / GRID_COLUMNS - 20).height(height / rows - 20).pad(10);
            // A new row starts after every second button.
            if ((i + 1) % GRID_COLUMNS == 0) {
                table.row();
            }
        }
        return table;
    }

    private Layouts() {
    }
}
