/*
 * Checks ConnectFourAi.chooseColumn on hand-built boards: winning at once, blocking a threat, and
 * -1 on a full board. Each position is repeated under five seeded Randoms, so a pass cannot hinge
 * on one lucky seed.
 */
package com.rensalix.engine;

import static org.junit.Assert.assertEquals;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.Random;

import org.junit.Test;

public class ConnectFourAiTest {
    /** Rows bottom first; F and S are the sides' pieces. */
    private static GameSide[][] board(String... rows) {
        // Rows past those given stay all null, that is empty; each given string needs at least 7
        // characters.
        GameSide[][] cells = new GameSide[6][7];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < 7; c++) {
                char ch = rows[r].charAt(c);
                // Any other character, such as '.', leaves the cell empty.
                cells[r][c] = ch == 'F' ? GameSide.FIRST : ch == 'S' ? GameSide.SECOND : null;
            }
        }
        return cells;
    }

    @Test
    public void strongerLevelsWinAndBlock() {
        for (int seed = 0; seed < 5; seed++) {
            Random random = new Random(seed);
            // SECOND wins at once in column 6 rather than blocking column 3.
            assertEquals(6, ConnectFourAi.chooseColumn(board("FFF...S", "F.....S", "......S"),
                    GameSide.SECOND, AIDifficulty.EXPERT, random));
            // In "FFF..SS", FIRST has three in a row on columns 0 to 2, so HARD must block column
            // 3.
            assertEquals(3, ConnectFourAi.chooseColumn(board("FFF..SS"),
                    GameSide.SECOND, AIDifficulty.HARD, random));
            // FIRST must block the diagonal that SECOND completes in column 3.
            assertEquals(3, ConnectFourAi.chooseColumn(
                    board("SFSS...", "FSFS...", "FFSF..."),
                    GameSide.FIRST, AIDifficulty.EXPERT, random));
        }
        // With every column full, no move exists and the result is -1.
        assertEquals(-1, ConnectFourAi.chooseColumn(board("FFFFFFF", "FFFFFFF", "FFFFFFF",
                "FFFFFFF", "FFFFFFF", "FFFFFFF"), GameSide.FIRST, AIDifficulty.EASY, new Random()));
    }
}
