package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

/**
 * What {@link MenuLayout} lays out: a top bar, a heading, the items' buttons and a footer.
 */
public interface MenuContent {
    Table buildContent();

    /**
     * May be null: no footer.
     */
    Table buildFooter();

    /**
     * May be null: no heading.
     */
    String getHeading();

    List<MenuItem> getItems();
}
