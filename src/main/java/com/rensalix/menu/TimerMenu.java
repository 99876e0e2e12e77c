/*
 * Presents a two-item menu, "One Player" and "Two Player", whose buttons call the navigator to
 * open the matching sub-menu. Labels are localized from "board_common" each time getItems runs.
 * The constructor assigns every field before MenuLayout.setUp receives this, so any callbacks it
 * makes into buildContent, getHeading or getItems find them set.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;

import java.util.List;

/**
 * This provides the options for how the game should be played.
 *
 */
@AutoFactory
public final class TimerMenu extends SimpleMenu implements
        MenuContent {
    private final Localizer localizer;
    private final ButtonFactory widgetFactory;
    private final GameCallbacks navigator;

    /**
     * Width of the viewport's world.
     */
    private final float worldWidth;

    public TimerMenu(
            @Provided Localizer localizer,
            @Provided ButtonFactory widgetFactory,
            GameCallbacks navigator,
            Viewport viewport) {
        super();
        this.localizer = localizer;
        this.widgetFactory = widgetFactory;
        this.navigator = navigator;
        this.worldWidth = viewport.getWorldWidth();
        MenuLayout.setUp(this, this, worldWidth, widgetFactory);
    }

    @Override
    protected final boolean isOverlay() {
        return false;
    }

    @Override
    protected final String getId() {
        // The id is a fixed, untranslated string, separate from the localized heading built from
        // the same text.
        return "New Game";
    }

    @Override
    public final Table buildContent() {
        return MenuLayout.createContent(widgetFactory, navigator, worldWidth);
    }

    @Override
    public final Table buildFooter() {
        return null;
    }

    @Override
    public final String getHeading() {
        return localizer.getText("board_common", "New Game");
    }

    @Override
    public final List<MenuItem> getItems() {
        MenuItem onP = new MenuItem(localizer.getText("board_common", "One Player"),
                navigator::openOnePlayerMenu);
        MenuItem tp = new MenuItem(localizer.getText("board_common", "Two Player"),
                navigator::openTwoPlayerMenu);
        // Returns an immutable two-element list with the one-player item first; callers cannot add
        // or remove items.
        return com.google.common.collect.ImmutableList.of(onP, tp);
    }
}
