/*
 * Checks that each menu builds its buttons in the expected order with the expected labels, and
 * that clicking them records the expected actions and arguments. Every test reads its results
 * through the shared MenuTestSupport fixture. Spanish labels come from the localizer's table, and
 * keys missing from that table show as they are.
 */
package com.rensalix.menu;

import static com.rensalix.menu.MenuTestSupport.buttonsOf;
import static com.rensalix.menu.MenuTestSupport.texts;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableList;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.ui.widgets.MenuButton;

import org.junit.Test;

import java.util.List;

public class MenusTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so recorded calls and arguments
     * start empty in every test.
     */
    private final MenuTestSupport support = new MenuTestSupport();

    @Test
    public void newGameMenuLeadsToTheOneAndTwoPlayerMenus() {
        List<MenuButton> buttons = buttonsOf(new TimerMenu(support.localizer, support.buttons,
                support.navigator, support.viewport));
        assertEquals(ImmutableList.of("Back", "Un jugador", "Dos jugadores"), texts(buttons));
        // clickAll clicks the buttons in list order and returns the recorded action names, one per
        // button here.
        assertEquals(ImmutableList.of("closeMenu", "openOnePlayerMenu", "openTwoPlayerMenu"),
                support.clickAll(buttons));
    }

    @Test
    public void twoPlayerMenuPlaysWithTheSelectedTime() {
        TwoPlayerMenu menu = new TwoPlayerMenu(support.localizer, support.buttons,
                support.navigator, support.viewport);
        List<MenuButton> buttons = buttonsOf(menu);
        assertEquals(ImmutableList.of("Back", "Jugar"), texts(buttons));
        // With no settings given, the timer select starts at ten minutes.
        assertEquals("10 minutos", menu.timerSelect.getSelected());
        assertEquals(ImmutableList.of("closeMenu", "startNewGame"), support.clickAll(buttons));
        // As these tests read args, its indexes follow the clicks of the latest clickAll: index 1
        // holds what the second click, Play, passed.
        assertEquals(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_10),
                support.args.get(1));
        // Opening shows the current settings; Play starts a game with the time then selected.
        menu.setSettings(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_1));
        assertEquals("1 minuto", menu.timerSelect.getSelected());
        // Index 0 of the select maps to NO_TIME, as the assertion below expects.
        menu.timerSelect.setSelectedIndex(0);
        // Clicks only Play (index 1), so its argument lands at args index 0.
        support.clickAll(buttons.subList(1, 2));
        assertEquals(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME),
                support.args.get(0));
    }

    @Test
    public void onlineMenuOffersItsGamesAndTheOnlineLeaderboard() {
        List<MenuButton> buttons = buttonsOf(new OnlineMenu(support.localizer, support.buttons,
                support.navigator, support.viewport));
        assertEquals(ImmutableList.of("Back", "Partida r\u00e1pida", "Nueva partida",
                "Partidas en curso", "Scores"), texts(buttons));
        assertEquals(ImmutableList.of("closeMenu", "quickMatch", "playOnline", "showInvitations",
                "showLeaderboard"), support.clickAll(buttons));
        // Index 4 is the fifth click, showLeaderboard, which is expected to pass the PVP
        // leaderboard.
        assertEquals(LeaderboardId.PVP, support.args.get(4));
    }

    @Test
    public void localizerFallsBackToTheKey() {
        assertEquals("Nueva partida", support.localizer.getText("board_common", "New Game"));
        // A key that is missing from a known table comes back unchanged.
        assertEquals("Resign", support.localizer.getText("board_common", "Resign"));
        // An unknown table also falls back to the key, even when the key is translated in another
        // table.
        assertEquals("New Game", support.localizer.getText("other", "New Game"));
    }

    @Test
    public void saveLoadScreenHasBackSaveAndEightSlots() {
        // This menu takes no localizer, so every label stays in English.
        List<MenuButton> buttons = buttonsOf(new SaveLoadMenu(support.buttons, support.navigator,
                support.viewport));
        assertEquals(ImmutableList.of("Back", "Save Game", "Slot 0", "Slot 1", "Slot 2", "Slot 3",
                "Slot 4", "Slot 5", "Slot 6", "Slot 7"), texts(buttons));
        // Only two names come back for ten buttons: clicking the eight slot buttons records
        // nothing here.
        assertEquals(ImmutableList.of("closeMenu", "saveGame"), support.clickAll(buttons));
    }
}
