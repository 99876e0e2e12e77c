/*
 * Drives the whole app under Robolectric, acting on the game screen as a user would and checking
 * what results. Each test launches AndroidLauncher through LaunchHarness and renders frames. It
 * then taps board columns and menu buttons, presses BACK or calls screen methods. Afterwards it
 * checks the move history, the loser, the posted event types and the Play Games client. The start
 * helper records, in arrival order, which of six event types are posted after each launch. The
 * advance helper steps the game dispatcher and renders one frame, which is what lets timed work
 * such as the splash or the computer's reply take effect. Play Games tests add the device account
 * before start so it is present when the app launches.
 */
package com.rensalix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.rensalix.AndroidLauncher;
import com.rensalix.LaunchHarness;
import com.rensalix.board.BoardView;
import com.rensalix.device.AndroidGraphicsShadow;
import com.rensalix.event.GameLoaded;
import com.rensalix.event.GameSaved;
import com.rensalix.event.GameStarted;
import com.rensalix.event.ReloadSucceeded;
import com.rensalix.event.ScreenFactory;
import com.rensalix.event.SurrenderAborted;
import com.rensalix.event.SurrenderRequested;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.menu.MenuScreen;
import com.rensalix.menu.OptionsMenu;
import com.rensalix.menu.SplashScreen;
import com.rensalix.online.TurnData;
import com.rensalix.playgames.GooglePlayGamesClient;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.GameStateSerializer;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.ui.widgets.MenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidGraphicsShadow.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameScreenTest {
    /**
     * Shared by addAccount and the first participant of the notification match, which ties the
     * device account to participant p_1.
     */
    private static final String ME = "me@example.com";
    /**
     * Event types in the order their listeners ran; start clears it, so a test that launches twice
     * compares only what followed the latest launch.
     */
    private final List<Class<?>> posted = new ArrayList<>();
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher activity;
    private GameScreen<GameRules, Cell, Dimension, PieceMove> screen;

    /** Launches the app and renders its first frame, which starts the game screen. */
    private void start(Intent intent) {
        controller = LaunchHarness.launch(intent);
        activity = controller.get();
        LaunchHarness.render(activity, 1);
        // Read only after the first render; each start reassigns it, so after a second start every
        // helper acts on the new activity's screen.
        screen = ((GameApplication) activity.getApplicationListener()).screen;
        // Clearing drops anything the previous launch's listeners appended.
        posted.clear();
        for (Class<?> type : new Class<?>[] {GameStarted.class, GameSaved.class, GameLoaded.class,
                SurrenderRequested.class, SurrenderAborted.class, ReloadSucceeded.class}) {
            // Each listener, built by ScreenFactory.create for one type, appends that type when it
            // runs, so posted keeps the order in which the events arrived.
            screen.context.eventBus.post(ScreenFactory.create(type, () -> posted.add(type)));
        }
    }

    /** The device's Google account, which Play Games signs in with. */
    private static void addAccount() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(ME, GoogleApiClient.ACCOUNT_TYPE));
    }

    private GoogleApiClient apiClient() {
        // Holds only while playGames is a GooglePlayGamesClient; otherwise the cast throws
        // ClassCastException.
        return ((GooglePlayGamesClient) screen.context.playGames).gameHelper.apiClient;
    }

    private void advance(float seconds) {
        // The dispatcher is stepped before the render so the frame shows the state after the
        // elapsed time; advance(0f) just renders and lets pending work land.
        screen.context.gameDispatcher.update(seconds);
        LaunchHarness.render(activity, 1);
    }

    private int moves() {
        return screen.context.gameRecord.history.moves().size();
    }

    private GameSide loser() {
        return screen.context.gameSession.progress.getRules().getLoser();
    }

    /**
     * Pre-order depth-first search in child order: each child is tested before its own subtree and
     * before later siblings, and null comes back when nothing matches.
     */
    private static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
            T found = actor instanceof Group ? find((Group) actor, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches down on the actor's point and releases there, as a finger would. */
    private void tap(Actor actor, float x, float y) {
        // The local point goes to stage and then to screen coordinates because touchDown and
        // touchUp take screen pixels; the casts truncate to whole pixels.
        Vector2 point = screen.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        screen.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        screen.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }

    private void tapColumn(int column) {
        BoardView<?, ?, ?> board = find(screen.getRoot(), BoardView.class);
        // The board is split into seven equal columns and column + 0.5 aims at a column's centre,
        // e.g. column 3 on a 700-wide board gives x = 3.5 * 700 / 7 = 350; the vertical middle
        // keeps the tap inside the board.
        tap(board, (column + 0.5f) * board.getWidth() / 7, board.getHeight() / 2);
    }

    /** Taps the button with the text on the screen on top. */
    private void press(String text) {
        // Rendering first lays out any menu opened by the previous press before its buttons are
        // searched.
        LaunchHarness.render(activity, 1);
        for (Actor top : screen.getRoot().getChildren()) {
            // Only visible, touchable MenuScreen children of the root are searched, in child
            // order, so a hidden menu with the same text is skipped and the first open match gets
            // the tap.
            MenuButton button = top instanceof MenuScreen && top.isVisible() && top.isTouchable()
                    ? button((Group) top, text) : null;
            if (button != null) {
                tap(button, button.getWidth() / 2, button.getHeight() / 2);
                return;
            }
        }
        // Fails the test when no open menu shows a button with exactly this text.
        throw new AssertionError("No button " + text);
    }

    private static MenuButton button(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            // Matches on exact text; otherwise descends into groups, in the same pre-order as
            // find.
            MenuButton found = actor instanceof MenuButton && text.equals(((MenuButton) actor).getText().toString())
                    ? (MenuButton) actor : actor instanceof Group ? button((Group) actor, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The BACK key pressed and released on the device; the game takes it on its next frame. */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        LaunchHarness.render(activity, 1);
        // Idling the main looper runs tasks the key posted, so isFinishing reflects the key before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithTheSplashThenPlaysAndRestoresTheAutosave() {
        start(new Intent());
        assertTrue(find(screen.getRoot(), SplashScreen.class).isVisible());
        advance(1f);
        assertFalse(find(screen.getRoot(), SplashScreen.class).isVisible());
        // Only GameStarted is recorded; the splash is gone after the first advanced second.
        assertEquals(List.of(GameStarted.class), posted);

        tapColumn(3);
        assertEquals(1, moves());
        advance(1f);
        assertEquals("the computer replies", 2, moves());

        // A fresh launch; getting two moves back shows the earlier game was stored and read again.
        start(new Intent());
        assertEquals("the autosave is restored", 2, moves());
    }

    @Test
    public void undoSurrenderBackKeyAndVolume() {
        start(new Intent());
        advance(1f);
        tapColumn(3);
        // The computer's reply is still pending until the next advance, so this undo is expected
        // to change nothing.
        screen.undo();
        assertEquals("blocked while the computer thinks", 1, moves());
        advance(1f);
        screen.undo();
        // With the reply made, one undo removes both the reply and the player's move, from 2 to 0.
        assertEquals("back to the player's turn", 0, moves());

        // The first surrender stops the game and posts SurrenderRequested; the second, on the
        // stopped game, posts SurrenderAborted.
        screen.surrender();
        assertFalse(screen.context.gameSession.progress.isRunning());
        screen.surrender();
        assertEquals(List.of(GameStarted.class, SurrenderRequested.class, SurrenderAborted.class), posted);

        OptionsMenu options = find(screen.getRoot(), OptionsMenu.class);
        String volume = options.volumeButton.getText().toString();
        screen.toggleVolume();
        // The expected text is the opposite of whatever the button showed before, so the check
        // holds from either starting volume.
        assertEquals(volume.equals(ButtonText.VOLUME_ON.toString()) ? ButtonText.VOLUME_OFF.toString()
                : ButtonText.VOLUME_ON.toString(), options.volumeButton.getText().toString());

        press(ButtonText.MENU.toString());
        // The first BACK closes the menu opened by MENU; the second, with no menu up, lets the
        // activity finish.
        back();
        assertFalse("the menu is popped", options.isVisible());
        assertFalse("the game keeps the key", activity.isFinishing());
        back();
        assertTrue("the bare board hands back to the platform", activity.isFinishing());
    }

    @Test
    public void twoPlayerUndoTakesBackOneMoveAndTheComputerMovingFirstMovesAgain() {
        start(new Intent());
        advance(1f);
        // In two-player mode each tap plays for the side to move, so columns 3 and 4 make two
        // moves and one UNDO leaves one.
        screen.startNewGame(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME));
        tapColumn(3);
        tapColumn(4);
        press(ButtonText.UNDO.toString());
        assertEquals(1, moves());
        screen.surrender();
        screen.undo();
        assertTrue("an undo takes back the surrender", screen.context.gameSession.progress.isRunning());

        // The player takes SECOND, so the computer moves first once time is advanced; undoing its
        // move empties the history.
        screen.startNewGame(new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, GameSide.SECOND,
                AIDifficulty.EASY, TimeConstraints.NO_TIME));
        advance(1f);
        screen.undo();
        assertEquals(0, moves());
        advance(1f);
        assertEquals("the emptied history lets the computer move again", 1, moves());
    }

    @Test
    public void theClockRunsAgainAfterTheMenuOnItsOwnTime() {
        start(new Intent());
        advance(1f);
        screen.startNewGame(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_1));
        // Opening and closing the menu first checks that the clock is not left stopped after the
        // menu.
        press(ButtonText.MENU.toString());
        press(ButtonText.CLOSE.toString());
        // 61 seconds at 20 frames a second: the minute of the side to move has run out.
        for (int frame = 0; frame < 61 * 20; frame++) {
            // The dispatcher is stepped directly without rendering: 1220 steps of 0.05 s make 61
            // s.
            screen.context.gameDispatcher.update(0.05f);
        }
        // No move is made, so FIRST is the side to move throughout and its minute is the one that
        // expires.
        assertEquals(GameSide.FIRST, loser());
    }

    @Test
    public void surrenderOnTheOpponentsTurnIsTheLocalPlayers() {
        start(new Intent());
        advance(1f);
        // Hands the screen a turn of match m1 with an empty move list; after the player's tap the
        // opponent is to move, yet SURRENDER still makes FIRST, the local side, lose.
        screen.onTurn(new TurnData("m1", null, List.of(), null, 0, false), true);
        tapColumn(3);
        press(ButtonText.SURRENDER.toString());
        assertEquals(GameSide.FIRST, loser());
    }

    @Test
    public void savesAndLoadsThroughPlayGamesByTheMenusButtons() {
        addAccount();
        start(new Intent());
        advance(1f);
        tapColumn(3);
        advance(1f);
        press(ButtonText.MENU.toString());
        // Buttons are found by the text shown in the app's language.
        press("Guardar partida");
        // Signed in, the saved games screen is up; the new save is written on the game's thread.
        assertTrue(apiClient().d());
        // Answers the Play Games screen the activity started; advance(0f) then lets the game
        // thread's save run and render.
        LaunchHarness.answerPlayGames(activity);
        advance(0f);
        assertEquals("2 Stars. Moves: 2", apiClient().snapshots.values().iterator().next().description);
        tapColumn(0);
        advance(1f);
        // Column 0 plus the computer's reply bring the count from 2 to 4, so loading back to 2
        // shows the load replaced the later moves.
        assertEquals(4, moves());
        press(ButtonText.MENU.toString());
        press("Cargar partida");
        LaunchHarness.answerPlayGames(activity);
        advance(0f);
        assertEquals(2, moves());
        assertEquals(List.of(GameStarted.class, GameSaved.class, GameLoaded.class), posted);
    }

    @Test
    public void scoresShowTheLeaderboardsOnceSignedIn() {
        addAccount();
        start(new Intent());
        advance(1f);
        press(ButtonText.MENU.toString());
        press(ButtonText.TROPHY.toString());
        assertTrue(apiClient().d());
        // The answered intent is identified by its action string.
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
                LaunchHarness.answerPlayGames(activity).getAction());
        // Signed in again after a stop, the leaderboards are not shown a second time.
        controller.stop().start();
        assertTrue(apiClient().d());
        // Null means the restart started no further activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void playsTheMatchOfANotificationToFourInARow() {
        addAccount();
        // Stored before start so the flag is already set when the app launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("GooglePlayServices", 0).edit()
                .putBoolean("shouldAutoSignIn", true).commit();
        TurnBasedMatch match = new TurnBasedMatch("m1", new ArrayList<>(List.of(
                new Participant("p_1", ME, ME), new Participant("p_2", "rival@example.com", "Rival"))),
                TurnBasedMatch.MATCH_STATUS_ACTIVE);
        // The match arrives as an intent extra, as from a notification; the settings then report
        // NETWORK.
        start(new Intent().putExtra(TurnBasedMatch.EXTRA_MATCH, match));
        advance(1f);
        assertEquals(GameSettingsType.NETWORK, screen.context.settings.current().getType());
        // Each round is a local tap in column 3 and a rival reply in column 4, giving 2, 4 and 6
        // moves after rounds 1 to 3.
        for (int turn = 1; turn <= 3; turn++) {
            tapColumn(3);
            assertEquals(2 * turn - 1, match.u());
            assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, match.g());
            rivalPlays(match, 4);
            assertEquals(2 * turn, moves());
        }
        // The fourth piece in column 3 makes a vertical four and ends the match.
        tapColumn(3);
        assertEquals(TurnBasedMatch.MATCH_STATUS_COMPLETE, match.f());
        assertEquals("[p_1=WIN, p_2=LOSS]", match.results.toString());

        // A turn of another match reloads the game from that match's data.
        screen.onTurn(new TurnData("m2", null, List.of(), match.n(), 1, false), true);
        // Seven moves: three rounds of two plus the winning move.
        assertEquals(7, moves());
        // After the opening GameStarted, the win and the other match's turn add GameLoaded and
        // ReloadSucceeded.
        assertEquals(List.of(GameStarted.class, GameLoaded.class, ReloadSucceeded.class), posted);
    }

    /** The rival's app plays the column on the game it received and hands the turn back. */
    private void rivalPlays(TurnBasedMatch match, int column) {
        GameStateSerializer serializer = new GameStateSerializer();
        // Rebuilds the game from the match's serialized data as the rival's app would see it.
        TwoPlayerBoardGameState<Cell, Dimension, PieceMove> game = serializer.deserialize(match.n());
        List<PieceMove> moves = new ArrayList<>(game.getMoves());
        // The extra move info is folded into the main move list, the rival's move is appended, and
        // the new state carries an empty extra list.
        moves.addAll(game.getExtraMovesInfo());
        moves.add(new PieceMove(column, GameSide.SECOND));
        // The turn goes back to p_1, the local participant.
        b_2.turnBased.takeTurn(apiClient(), match.c(), serializer.serialize(
                new TwoPlayerBoardGameState<>(game.getDimension(), moves, List.of(),
                        game.getTimeProfile(), game.getGameSettings())), "p_1");
        // A zero-second advance lets the screen take the rival's turn before the caller counts
        // moves.
        advance(0f);
    }
}
