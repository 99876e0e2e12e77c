/*
 * Two-player variant of ViewportMenu whose only choice is the timer. Pressing Play builds
 * two-player settings from the selected time constraint, and loadSettings moves the timer
 * selection to match previously saved settings.
 */
package com.rensalix.menu;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Menu specific to two player game.
 *
 */
@AutoFactory
public final class TwoPlayerMenu extends ViewportMenu {

	public TwoPlayerMenu(
			@Provided Localizer localizer,
			@Provided ButtonFactory widgets,
			GameCallbacks boardSettingsListener,
			Viewport viewport) {
		super(localizer, widgets, boardSettingsListener, viewport);
	}

	@Override
    protected final TwoPlayerBoardGameSettings buildSettings() {
        // Index i in the select box maps to getValues()[i] because the labels were filled in the
        // same order; for example, selecting "5 minutes" at index 3 yields TIME_5.
        TimeConstraints time = timerOptions.getValues()[timerSelect.getSelectedIndex()];
		return TwoPlayerBoardGameSettings.twoPlayer(time);
    }

    @Override
    protected final String getHeading() {
        // Runs during the ViewportMenu constructor, which assigns localizer before it calls
        // getHeading.
        return localizer.getText("board_common", "Two Player");
    }

    @Override
    protected final String getId() {
        return "New 2 Player Game";
    }

    @Override
	protected final boolean isOverlay() {
        return false;
    }

    @Override
    public final void loadSettings(TwoPlayerBoardGameSettings settings) {
        TimeConstraints selected = settings.getTimeConstraints();
        // indexOf finds the saved constraint by equality within the timer options.
        timerSelect.setSelectedIndex(indexOf(timerOptions, selected));
    }
}
