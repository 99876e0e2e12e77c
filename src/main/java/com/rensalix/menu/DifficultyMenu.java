/*
 * Lists one button per AI difficulty level and, when a button is pressed, starts a new game from
 * the injected settings with that difficulty applied. The constructor assigns every field before
 * passing this to MenuLayout.setUp as both menu and content, so any callbacks setUp makes into
 * buildContent, getHeading or getItems see fully initialized state. Labels are looked up in the
 * "board_common" bundle on each getItems call.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.config.DifficultyLevels;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu to select difficulty.
 *
 */
@AutoFactory
public final class DifficultyMenu extends BoardGameMenu implements
		MenuContent {
	private final Localizer localizer;
	private final ButtonFactory widgetFactory;
	/**
	 * Receives the settings with the selected difficulty.
	 */
	final GameCallbacks boardSettingsListener;
	final TwoPlayerBoardGameSettings settings;
	private final DifficultyLevels difficultyOptions;

	/**
	 * Width of the viewport's world.
	 */
	private final float worldWidth;
	private final AIDifficultyRenderingConfigurator difficultyRenderer;

	public DifficultyMenu(
			@Provided Localizer localizer,
			@Provided ButtonFactory widgetFactory,
			@Provided TwoPlayerBoardGameSettings settings,
			@Provided AIDifficultyRenderingConfigurator difficultyRenderer,
			@Provided DifficultyLevels difficultyOptions,
			GameCallbacks boardSettingsListener,
			Viewport viewport) {
		super();
		this.localizer = localizer;
		this.widgetFactory = widgetFactory;
		this.settings = settings;
		this.difficultyRenderer = difficultyRenderer;
		this.difficultyOptions = difficultyOptions;
		this.boardSettingsListener = boardSettingsListener;
		// Only the world width is kept from the viewport, read once here, so this menu's stored
		// width does not follow later viewport changes.
		this.worldWidth = viewport.getWorldWidth();
		MenuLayout.setUp(this, this, worldWidth,
				widgetFactory);
	}

	@Override
	protected final boolean isOverlay() {
		return false;
	}

	@Override
	protected final String getId() {
		return "MenuDifficultySelector";
	}

	@Override
	public final Table buildContent() {
		return MenuLayout
				.createContent(widgetFactory, boardSettingsListener, worldWidth);
	}

	@Override
	public final Table buildFooter() {
		return null;
	}

	@Override
	public final String getHeading() {
		return localizer.getText("board_common", "Difficulty");
	}

	@Override
	public final List<MenuItem> getItems() {
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		// Items follow the order of difficultyOptions.difficulties. Each label is the localized
		// text for the renderer's description key, and each click action captures that iteration's
		// difficulty, so pressing the second item starts a game with settings.withDifficulty
		// applied to the second listed level.
		for (AIDifficulty difficulty : difficultyOptions.difficulties) {
			menuItems
					.add(new MenuItem(
							localizer.getText("board_common",
									difficultyRenderer.getDescription(difficulty)),
							() -> boardSettingsListener.startNewGame(
									settings.withDifficulty(difficulty))));
		}
		return menuItems;
	}

	/**
	 * Ignores incoming settings, because this menu holds no selection that could reflect them.
	 */
	@Override
	public final void loadSettings(TwoPlayerBoardGameSettings settings) {
		// do nothing.
	}
}
