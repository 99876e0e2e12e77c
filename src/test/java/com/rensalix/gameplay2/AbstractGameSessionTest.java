/*
 * Checks ConnectFourSession on a 6x7 board. loadGame accepts moves only for the same dimension and
 * replays them onto the board. tryMove returns null for the wrong side, an out-of-range column or
 * a game locked by surrender, and leaves the move list unchanged in each of those cases.
 */
package com.rensalix.gameplay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.board.DefaultBoardState;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AbstractGameSessionTest {
    private static final TwoPlayerBoardGameSettings SETTINGS =
            TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME);
    /**
     * JUnit makes a new instance per test method, so each test starts from a fresh session and
     * board.
     */
    private final ConnectFourSession session = new ConnectFourSession(new LoggerFactory(),
            new DefaultBoardState<>(new Dimension(6, 7)));

    @Test
    public void loadGameRefusesAnotherDimensionAndReplaysOnTheSame() {
        session.setup(SETTINGS, true);
        session.tryMove(new PieceMove(0, GameSide.FIRST));
        List<PieceMove> moves = Arrays.asList(new PieceMove(3, GameSide.FIRST),
                new PieceMove(3, GameSide.SECOND));
        // Dimension(7, 6) differs from the board's 6x7, so the load is refused and the single
        // earlier move stays.
        assertFalse(session.loadGame(SETTINGS, new Dimension(7, 6), moves));
        assertEquals(1, session.getMoves().size());
        // Loading on the same dimension replaces the earlier move in column 0 with the two loaded
        // ones.
        assertTrue(session.loadGame(SETTINGS, new Dimension(6, 7), moves));
        assertEquals(moves, session.getMoves());
        // The second move in column 3 stacks on row 1 above the first, and SECOND's piece reads
        // YELLOW; the cleared cell (0, 0) shows the column-0 move is gone.
        assertEquals(PieceType.YELLOW, session.getBoardState().getPiece(new Cell(1, 3)));
        assertNull(session.getBoardState().getPiece(new Cell(0, 0)));
        // After two moves the turn is back with FIRST.
        assertEquals(GameSide.FIRST, session.getCurrentSide());
    }

    @Test
    public void tryMoveGivesNullWhenLockedOrIllegal() {
        session.setup(SETTINGS, true);
        // SECOND cannot open the game, and column -1 is out of range; both leave the list empty.
        assertNull(session.tryMove(new PieceMove(3, GameSide.SECOND)));
        assertNull(session.tryMove(new PieceMove(-1, GameSide.FIRST)));
        assertNotNull(session.tryMove(new PieceMove(3, GameSide.FIRST)));
        // Surrender locks the rules, after which even the correct side's move is refused.
        session.surrenderForSide(GameSide.SECOND);
        assertTrue(session.getRules().isLocked());
        assertNull(session.tryMove(new PieceMove(3, GameSide.SECOND)));
        assertEquals(1, session.getMoves().size());
    }
}
