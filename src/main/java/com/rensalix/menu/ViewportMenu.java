/*
 * Builds a vertical layout in its constructor: a back bar across the top, a title from the
 * subclass heading, a Play button, a localized timer drop-down and a trailing spacer. Subclasses
 * supply getHeading, which is read during construction, and buildSettings, which is called only
 * when Play is pressed and can read timerSelect. MenuOptions ties untranslated labels to a
 * parallel array of values, so a select box index converts back to a value through getValues.
 */
package com.rensalix.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.localization.Localizer;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.ui.layout.Layouts;
import com.rensalix.ui.widgets.MenuButton;

/**
 * This provides the options for how the game should be played.
 *
 */
public abstract class ViewportMenu extends BoardGameMenu {
	protected final Localizer localizer;
	private final ButtonFactory widgets;

	/**
	 * Width of the viewport's world.
	 */
	private final float worldWidth;

	/**
	 * Interface to implement if you want to add menu options.
	 */
	interface MenuOptions<T> {
		String getLabel();
		/**
		 * getLabels and getValues must be equal-length arrays in matching order, because a select
		 * box index is used directly against getValues.
		 */
		String[] getLabels();
		T getDefault();
		T[] getValues();
	}

	private final SideOptions sideOptions;
	private final SelectBox<String> sideSelect;
	private final DifficultyOptions difficultyOptions;
	private final SelectBox<String> difficultySelect;
	final TimerOptions timerOptions;
	final SelectBox<String> timerSelect;

	/**
	 * Linear scan with null-tolerant equality that returns the first matching index, or -1 if the
	 * target is absent; for example, TimerOptions with TIME_10 gives 2.
	 */
	static <T> int indexOf(MenuOptions<T> options, T target) {
		T[] objects = options.getValues();
		for (int i = 0; i<objects.length; i++) {
			if (com.google.common.base.Objects.equal(target, objects[i])) {
				return i;
			}
		}
		return -1;
	}

	protected abstract TwoPlayerBoardGameSettings buildSettings();

	/**
	 * Called from this constructor before any subclass field is assigned, so implementations may
	 * rely only on fields set here, such as localizer.
	 */
	protected abstract String getHeading();

	protected ViewportMenu(
		Localizer localizer,
		ButtonFactory widgets,
		GameCallbacks boardSettingsListener,
		Viewport viewport
	) {
		super();
		this.localizer = localizer;
		this.widgets = widgets;
		// The back label comes from ButtonText.BACK.toString() and is not passed through the
		// localizer.
		MenuButton backButton = widgets.button(ButtonText.BACK.toString(), boardSettingsListener::closeMenu);
		this.worldWidth = viewport.getWorldWidth();
		Actor backButtonRow = Layouts.bar(worldWidth, ButtonFactory.skin(), backButton);
		// The bar spans the world width, and expand().top() pins it to the top of its expanded
		// cell.
		add(backButtonRow).prefWidth(worldWidth).expand().top();
		row();
		Actor title = widgets.createTitle(getHeading());
		add(title);
		row().padTop(120);
		// The lambda defers buildSettings to click time, so the settings reflect the drop-down
		// selection at that moment, not at construction.
		MenuButtons.addButton(this, localizer.getText("board_common", "Play"), widgets,
				() -> boardSettingsListener.startNewGame(buildSettings()));
		row().padTop(100);
		sideOptions = null;
		sideSelect = null;
		difficultyOptions = null;
		difficultySelect = null;
		timerOptions = new TimerOptions();
		MenuOptions<TimeConstraints> options = timerOptions;
		// Each label key is localized in order, keeping positions aligned with getValues so that
		// index i still names value i.
		String[] labels = new String[options.getLabels().length];
		for (int i = 0 ; i < options.getLabels().length; i++) {
			labels[i] = this.localizer.getText("board_common", options.getLabels()[i]);
		}
		SelectBox<String> selectBox = new SelectBox<>(this.widgets.selectBoxStyle);
		selectBox.setItems(labels);
		String text = this.localizer.getText("board_common", options.getLabel());
		Label label = this.widgets.createLabel(text, this.widgets.styles.labelStyle());
		label.setAlignment(Align.right);
		Table textTable = new Table();
		textTable.add(label).width(300).padLeft(100).padRight(20);
		textTable.add(selectBox).width(550).padRight(100).height(130);
		add(textTable).prefWidth(worldWidth);
		row().padTop(20);
		// The default is found by value rather than by a fixed index, after the items are set; for
		// TimerOptions, TIME_10 sits at index 2, so "10 minutes" is preselected.
		selectBox.setSelectedIndex(indexOf(options,
				options.getDefault()));
		// Subclasses read this select box in buildSettings and loadSettings.
		timerSelect = selectBox;
		row().padTop(200);
		// An empty expanding actor in the last row takes the remaining height and keeps the
		// earlier rows toward the top.
		Actor spacer = new Actor();
		add(spacer).expand();
	}

	@Override
	protected boolean isOverlay() {
		return false;
	}

	/**
	 * Five timer choices held in parallel arrays, where label i describes constraint i; for
	 * example, "1 minute" pairs with TIME_1.
	 */
	static final class TimerOptions implements MenuOptions<TimeConstraints> {

		private final static String[] TIME_LABELS = new String[]{
				"No Time Limit",
				"15 minutes",
				"10 minutes",
				"5 minutes",
				"1 minute"
		};

		private final static TimeConstraints[] TIME_CONSTRAINTS = {
				TimeConstraints.NO_TIME,
				TimeConstraints.TIME_15,
				TimeConstraints.TIME_10,
				TimeConstraints.TIME_5,
				TimeConstraints.TIME_1
		};

		@Override
		public String getLabel() {
			return "Timer";
		}


		@Override
		public String[] getLabels() {
			return TIME_LABELS;
		}

		@Override
		public TimeConstraints getDefault() {
			return TimeConstraints.TIME_10;
		}

		@Override
		public TimeConstraints[] getValues() {
			return TIME_CONSTRAINTS;
		}
	}

	/**
	 * Four AI levels paired in order with their labels, with MEDIUM at index 1 as the default.
	 */
	static final class DifficultyOptions implements MenuOptions<AIDifficulty> {

		private final static AIDifficulty[] DIFFICULTIES = new AIDifficulty[]{
				AIDifficulty.EASY,
				AIDifficulty.MEDIUM,
				AIDifficulty.HARD,
				AIDifficulty.EXPERT
		};

		private final static String[] DIFFICULTY_LABELS = new String[]{
			"Easy",
			"Medium",
			"Hard",
			"Expert"
		};

		@Override
		public String getLabel() {
			return "Difficulty";
		}

		@Override
		public String[] getLabels() {
			return DIFFICULTY_LABELS;
		}

		@Override
		public AIDifficulty getDefault() {
			return AIDifficulty.MEDIUM;
		}

		@Override
		public AIDifficulty[] getValues() {
			return DIFFICULTIES;
		}

	}

	/**
	 * Offers the two sides, with FIRST at index 0 as the default.
	 */
	static final class SideOptions implements MenuOptions<GameSide> {

		private static final GameSide[] SIDES = new GameSide[]{
				GameSide.FIRST,
				GameSide.SECOND
		};

		private static String[] SIDE_LABELS;

		@Override
		public String getLabel() {
			return "Your Side";
		}

		@Override
		public String[] getLabels() {
			return SIDE_LABELS;
		}

		@Override
		public GameSide getDefault() {
			return GameSide.FIRST;
		}

		@Override
		public GameSide[] getValues() {
			return SIDES;
		}

	}

}
