/*
 * Builds a GameEngine per case over a temporary folder and starts a new game. Each test then
 * drives the session, validator, dispatcher, exporter and move handler directly to check the
 * Connect Four rules. Pieces fall to the lowest free cell, illegal moves return null and four in a
 * row ends the game. A full board draws and the clock of the side to move runs out. An exported
 * state restores to the same board, and the other player's online moves are taken as a whole batch
 * or not at all.
 */
package com.rensalix.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.GameMode;
import com.rensalix.event.EventBus;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.TurnData;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameEngineTest {
    private static final TwoPlayerBoardGameSettings TWO =
            TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME);
    /**
     * Differs from TWO only in difficulty; restoring into an engine built with it shows the
     * restore replaces the settings.
     */
    private static final TwoPlayerBoardGameSettings ONE =
            TWO.withDifficulty(AIDifficulty.HARD);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameEngine<GameRules, Cell, Dimension, PieceMove> engine(TwoPlayerBoardGameSettings s) {
        // Files are written under the per-test folder, so no autosave carries over between tests.
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = new GameEngine<>(new EventBus<>(),
                new LoggerFactory(), GameMode.ONE_PLAYER, s, folder.getRoot(), null);
        // A new game is started here so every engine handed out is ready to play.
        e.stateManager.newGame(s, null, null, false);
        return e;
    }

    /** Plays the columns for the sides in turn; returns the last result's winner. */
    private static GameSide play(GameEngine<?, ?, ?, ?> e, String columns) {
        GameSide winner = null;
        for (char c : columns.toCharArray()) {
            winner = e.session.play(new PieceMove(c - '0', e.state.getSide())).winner;
        }
        return winner;
    }

    @Test
    public void movesLandLowestAndIllegalOnesAreRefused() {
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(TWO);
        // The first piece in column 3 lands on row 0; validator.play on that cell plays the same
        // column and lands on row 1.
        assertEquals(new Cell(0, 3), e.session.play(new PieceMove(3, GameSide.FIRST)).cell);
        assertEquals(new Cell(1, 3), e.validator.play(new Cell(0, 3)).cell);
        // After two moves it is FIRST's turn, so SECOND is refused; column 7 is past the last
        // index, 6.
        assertNull(e.session.play(new PieceMove(2, GameSide.SECOND)));
        assertNull(e.session.play(new PieceMove(7, GameSide.FIRST)));
        // Four more moves fill column 3's six rows, so selecting its top cell fails and a seventh
        // piece is refused.
        play(e, "3333");
        assertFalse(e.validator.select(new Cell(5, 3)));
        assertNull(e.session.play(new PieceMove(3, GameSide.FIRST)));
        assertEquals(6, e.history.moves().size());
        assertTrue(e.board.modified);
    }

    @Test
    public void fourInARowWinsInEachDirectionAndAFullBoardDraws() {
        // Each case is columns and expected winner. For example, "0011223" is F0 S0 F1 S1 F2 S2
        // F3, a row for FIRST, "0101010" stacks column 0, and "60011223" gives SECOND row 0,
        // columns 0 to 3.
        for (String[] game : new String[][] {{"0011223", "FIRST"}, {"0101010", "FIRST"},
                {"00121223333", "FIRST"}, {"33343364455", "FIRST"}, {"60011223", "SECOND"}}) {
            GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(TWO);
            assertEquals(game[0], GameSide.valueOf(game[1]), play(e, game[0]));
            assertFalse(e.session.progress.isRunning());
            // Once the game is won, any further move is refused.
            assertNull(e.session.play(new PieceMove(6, e.state.getSide())));
        }
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(TWO);
        // Forty-two moves fill the 6x7 board with no four in a row: no winner, yet finished.
        assertNull(play(e, "030613054111124352331005302662266462445545"));
        assertTrue(e.game.isFinished());
    }

    @Test
    public void exportThenRestoreGivesTheSameBoard() {
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(
                TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_5));
        play(e, "3345");
        // Three seconds come off the clock so the time profiles compared below are not the
        // starting ones.
        e.dispatcher.update(3f);
        byte[] data = e.record.exporter.export();
        GameEngine<GameRules, Cell, Dimension, PieceMove> other = engine(ONE);
        TwoPlayerBoardGameState<Cell, Dimension, PieceMove> state = other.serializer.deserialize(data);
        assertTrue(other.stateManager.restore(state, null));
        assertEquals(e.renderer.render(), other.renderer.render());
        assertEquals(e.settings.current(), other.settings.current());
        assertTrue(Arrays.equals(e.game.getRules().getTimeProfile(),
                other.game.getRules().getTimeProfile()));
        // The four moves were written to the autosave while playing.
        assertEquals(4, e.stateManager.storage.load("autosave").getMoves().size());
        // Two arbitrary bytes are not a valid state, so deserialize returns null.
        assertNull(e.serializer.deserialize(new byte[] {1, 2}));
    }

    @Test
    public void theClockOfTheSideToMoveRunsOut() {
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(
                TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_1));
        play(e, "3");
        // While paused, even 100 s pass without ending the game.
        e.board.paused = true;
        e.dispatcher.update(100f);
        assertTrue(e.session.progress.isRunning());
        e.board.paused = false;
        // After one move SECOND is to move; its minute runs out in 60 steps, so FIRST wins.
        for (int i = 0; i < 60; i++) {
            e.dispatcher.update(1f);
        }
        assertEquals(GameSide.FIRST, e.state.getWinner());
    }

    @Test
    public void onlineMovesOfTheOtherPlayerAreTakenAllOrNone() {
        GameEngine<GameRules, Cell, Dimension, PieceMove> e = engine(TWO);
        // The local side is SECOND in match m1, so the opponent plays FIRST.
        e.stateManager.newGame(TwoPlayerBoardGameSettings.online(GameSide.SECOND,
                TimeConstraints.TIME_10), "m1", new TurnData("m1", null, null, null, 1, false), false);
        Player other = e.flow.matches.opponent();
        // The batch's second move is the local side's, so the whole batch is refused and no move
        // applies.
        assertFalse(e.flow.moveHandler.handleMoves(other, "m1", Arrays.asList(
                new PieceMove(3, GameSide.FIRST), new PieceMove(3, GameSide.SECOND))));
        assertEquals(0, e.history.moves().size());
        // A legal move under another match id is refused.
        assertFalse(e.flow.moveHandler.handleMoves(other, "m2",
                Collections.singletonList(new PieceMove(3, GameSide.FIRST))));
        assertTrue(e.flow.moveHandler.handleMoves(other, "m1",
                Collections.singletonList(new PieceMove(3, GameSide.FIRST))));
    }
}
