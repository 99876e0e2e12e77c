/*
 * Checks which entries the options menu offers for a given game mode and store channel, and that
 * each difficulty starts a one-player game. Options menus are built through one helper whose share
 * and rate callbacks append to support.calls. Those names therefore appear among the clickAll
 * results, beside the navigator actions.
 */
package com.rensalix.menu;

import static com.rensalix.menu.MenuTestSupport.buttonsOf;
import static com.rensalix.menu.MenuTestSupport.texts;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableList;
import com.rensalix.GameMode;
import com.rensalix.config.DifficultyLevels;
import com.rensalix.gameplay.GameScreen;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.store.StoreChannel;
import com.rensalix.ui.widgets.MenuButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OptionsAndDifficultyMenuTest {
    private final MenuTestSupport support = new MenuTestSupport();

    /**
     * Only the mode and store channel vary; every other collaborator is a fresh default, and share
     * and rate just record their names.
     */
    private List<MenuButton> options(GameMode mode, StoreChannel channel) {
        return buttonsOf(new OptionsMenu(support.localizer, support.buttons, channel,
                () -> support.calls.add("rate"), mode, new OptionsMenu.OnlineSupport(),
                new GameScreen.Options(), new OptionsMenu.NightModeSupport(),
                new OptionsMenu.ShareOption(() -> support.calls.add("share")), new Toggle(),
                support.navigator, support.viewport));
    }

    @Test
    public void optionsOfferPlayOnlineOnlyOutsideOnePlayerAndNotOnAmazon() {
        List<MenuButton> buttons = options(GameMode.TWO_PLAYER, StoreChannel.GOOGLE_PLAY);
        // The full list minus the online entry; the one-player and Amazon cases expect exactly
        // this list.
        List<String> withoutOnline = ImmutableList.of("Close", "Share", "Sound: Off",
                "Nueva partida", "Guardar partida", "Cargar partida", "Scores", "Rate");
        List<String> all = new ArrayList<>(withoutOnline);
        // Inserting at 6 puts the online entry after "Cargar partida" and pushes "Scores" to index
        // 7 and "Rate" to index 8.
        all.add(6, "Jugar en l\u00ednea");
        assertEquals(all, texts(buttons));
        // Nine names for nine buttons; "share" and "rate" come from the helper's callbacks, not
        // the navigator.
        assertEquals(ImmutableList.of("closeMenu", "share", "toggleVolume", "openNewGameMenu",
                "saveGame", "loadGame", "openOnlineMenu", "showAllLeaderboards", "rate"),
                support.clickAll(buttons));

        buttons = options(GameMode.ONE_PLAYER, StoreChannel.GOOGLE_PLAY);
        assertEquals(withoutOnline, texts(buttons));
        // New Game opens the difficulty menu in one-player.
        assertEquals(ImmutableList.of("openOnePlayerMenu"), support.clickAll(buttons.subList(3, 4)));
        // On the Amazon channel the online entry is hidden even in two-player.
        assertEquals(withoutOnline, texts(options(GameMode.TWO_PLAYER, StoreChannel.AMAZON)));
    }

    @Test
    public void aDifficultyStartsAOnePlayerGameAtIt() {
        // The starting settings are two-player, SECOND side, MEDIUM and TIME_5, so the checks
        // below show which of these fields survive a difficulty pick.
        BoardGameMenu menu = new DifficultyMenu(support.localizer, support.buttons,
                new TwoPlayerBoardGameSettings(GameSettingsType.TWO_PLAYER, GameSide.SECOND,
                        AIDifficulty.MEDIUM, TimeConstraints.TIME_5),
                new AIDifficultyRenderingConfigurator(), new DifficultyLevels(), support.navigator,
                support.viewport);
        List<MenuButton> buttons = buttonsOf(menu);
        assertEquals(ImmutableList.of("Back", "F\u00e1cil", "Medio", "Dif\u00edcil", "Experto"),
                texts(buttons));
        assertEquals(ImmutableList.of("closeMenu", "startNewGame", "startNewGame", "startNewGame",
                "startNewGame"), support.clickAll(buttons));
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            // The player keeps the side, with no time limit.
            assertEquals(new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER,
                    GameSide.SECOND, difficulty, TimeConstraints.NO_TIME),
                    support.args.get(difficulty.ordinal() + 1));
        }
    }
}
