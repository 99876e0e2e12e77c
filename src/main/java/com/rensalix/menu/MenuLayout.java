package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.ui.layout.Layouts;

final class MenuLayout {
    /**
     * Lays out the content on the screen: its top bar, heading, one button per item in order, and
     * its footer at the bottom.
     */
    static void setUp(MenuScreen screen, MenuContent content, float width, ButtonFactory buttons) {
        // The top bar comes first, and expand().top() keeps it pinned to the top while its cell
        // takes spare space.
        screen.add(content.buildContent()).prefWidth(width).expand().top();
        screen.row();
        String heading = content.getHeading();
        // Without a heading there is no title and no gap, so the buttons follow the top bar
        // directly.
        if (heading != null) {
            screen.add(buttons.createTitle(heading));
            // Padding on the new row puts 80 units between the title and the first button, or the
            // footer when there are no items.
            screen.row().padTop(80f);
        }
        for (MenuItem item : content.getItems()) {
            MenuButtons.addButton(screen, item.label, buttons, item.action);
        }
        // A null footer leaves the bottom empty.
        Table footer = content.buildFooter();
        if (footer != null) {
            screen.add(footer).prefWidth(width).expand().bottom();
        }
    }

    /**
     * The top bar of a menu: a back button that closes it.
     */
    static Table createContent(ButtonFactory buttons, GameCallbacks navigator, float width) {
        return Layouts.bar(width, ButtonFactory.skin(),
                buttons.button(ButtonText.BACK.toString(), navigator::closeMenu));
    }

    private MenuLayout() {
    }
}
