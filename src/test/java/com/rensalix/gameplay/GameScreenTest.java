package com.rensalix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.AndroidLauncher;
import com.rensalix.GameMode;
import com.rensalix.LaunchHarness;
import com.rensalix.board.BoardView;
import com.rensalix.device.AndroidGraphicsShadow;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameLoaded;
import com.rensalix.event.GameSaved;
import com.rensalix.event.GameStarted;
import com.rensalix.event.OnlineGameStarted;
import com.rensalix.event.ReloadSucceeded;
import com.rensalix.event.ScreenFactory;
import com.rensalix.event.SurrenderAborted;
import com.rensalix.event.SurrenderRequested;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.logic.GameEngine;
import com.rensalix.menu.OptionsMenu;
import com.rensalix.menu.SplashScreen;
import com.rensalix.online.TurnData;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidGraphicsShadow.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameScreenTest {
    private final List<Class<?>> posted = new ArrayList<>();
    private AndroidLauncher activity;
    private GameScreen<GameRules, Cell, Dimension, PieceMove> screen;

    /** Launches the app and renders its first frame, which starts the game screen. */
    private void start() {
        activity = LaunchHarness.launch(new Intent()).get();
        LaunchHarness.render(activity, 1);
        screen = ((GameApplication) activity.getApplicationListener()).screen;
        for (Class<?> type : new Class<?>[] {GameStarted.class, GameSaved.class, GameLoaded.class,
                SurrenderRequested.class, SurrenderAborted.class, OnlineGameStarted.class,
                ReloadSucceeded.class}) {
            screen.context.eventBus.post(ScreenFactory.subscribe(type, () -> posted.add(type)));
        }
    }

    private void advance(float seconds) {
        screen.context.gameDispatcher.update(seconds);
        LaunchHarness.render(activity, 1);
    }

    private int moves() {
        return screen.context.gameRecord.history.moves().size();
    }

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

    /** Touches down on the column's middle and releases there, as a finger would. */
    private void tapColumn(int column) {
        BoardView<?, ?, ?> board = find(screen.getRoot(), BoardView.class);
        Vector2 point = screen.stageToScreenCoordinates(board.localToStageCoordinates(
                new Vector2((column + 0.5f) * board.getWidth() / 7, board.getHeight() / 2)));
        screen.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        screen.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }

    @Test
    public void startsWithTheSplashThenPlaysAndRestoresTheAutosave() {
        start();
        assertTrue(find(screen.getRoot(), SplashScreen.class).isVisible());
        advance(1f);
        assertFalse(find(screen.getRoot(), SplashScreen.class).isVisible());
        assertEquals(List.of(GameStarted.class), posted);

        tapColumn(3);
        assertEquals(1, moves());
        advance(1f);
        assertEquals("the computer replies", 2, moves());

        start();
        assertEquals("the autosave is restored", 2, moves());
    }

    @Test
    public void undoSurrenderBackKeyAndVolume() {
        start();
        advance(1f);
        tapColumn(3);
        screen.undo();
        assertEquals("blocked while the computer thinks", 1, moves());
        advance(1f);
        screen.undo();
        assertEquals("back to the player's turn", 0, moves());

        screen.surrender();
        assertFalse(screen.context.gameSession.progress.isRunning());
        screen.surrender();
        assertEquals(List.of(GameStarted.class, SurrenderRequested.class, SurrenderAborted.class), posted);

        OptionsMenu options = find(screen.getRoot(), OptionsMenu.class);
        String volume = options.volumeButton.getText().toString();
        screen.toggleVolume();
        assertEquals(volume.equals(ButtonText.VOLUME_ON.toString()) ? ButtonText.VOLUME_OFF.toString()
                : ButtonText.VOLUME_ON.toString(), options.volumeButton.getText().toString());

        screen.openMenu();
        assertTrue(screen.keyDown(Input.Keys.BACK));
        assertFalse("the menu is popped", options.isVisible());
        screen.keyDown(Input.Keys.BACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the bare board hands back to the platform", activity.isFinishing());
    }

    @Test
    public void savesLoadsAndTakesOnlineTurns() {
        start();
        advance(1f);
        tapColumn(3);
        advance(1f);
        screen.openMenu();
        screen.saveGame();
        assertFalse(find(screen.getRoot(), OptionsMenu.class).isVisible());
        tapColumn(0);
        advance(1f);
        assertEquals(4, moves());
        screen.openMenu();
        screen.loadGame();
        assertEquals(2, moves());
        assertEquals(List.of(GameStarted.class, GameSaved.class, GameLoaded.class), posted);

        screen.onTurnReceived(new TurnData("m1", null, List.of(), null, 0, false), true);
        assertEquals(GameSettingsType.NETWORK, screen.context.settings.current().getType());
        assertEquals(0, moves());
        tapColumn(3);

        // The opponent's answer comes with the whole game: only the moves not yet here are played.
        GameEngine<GameRules, Cell, Dimension, PieceMove> other = new GameEngine<>(new EventBus<>(),
                new LoggerFactory(), GameMode.TWO_PLAYER,
                TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME),
                RuntimeEnvironment.getApplication().getCacheDir());
        other.session.play(new PieceMove(3, GameSide.FIRST));
        other.session.play(new PieceMove(4, GameSide.SECOND));
        byte[] payload = other.stateManager.export();
        screen.onTurnReceived(new TurnData("m1", null, List.of(), payload, 1, false), false);
        assertEquals(2, moves());

        screen.onTurnReceived(new TurnData("m2", null, List.of(), payload, 1, false), true);
        assertEquals(List.of(GameStarted.class, GameSaved.class, GameLoaded.class, OnlineGameStarted.class,
                GameLoaded.class, ReloadSucceeded.class), posted);
    }
}
