package com.rensalix.engine;

import com.rensalix.board.DefaultBoardState;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The computer's column: negamax with alpha-beta pruning, scoring open lines of four at its
 * horizon. Higher difficulties search deeper and play fewer random moves; ties go at random.
 */
public final class ConnectFourAi {
    /**
     * Both arrays are indexed by difficulty ordinal, so each needs one entry per AIDifficulty, in
     * declaration order.
     */
    private static final int[] DEPTHS = {1, 3, 5, 7};
    /**
     * The chance of playing a random legal column: 40% for the first difficulty, never for the
     * last.
     */
    private static final float[] RANDOM_MOVES = {0.4f, 0.15f, 0.05f, 0f};
    /**
     * Wins score WIN plus the remaining depth. The initial search window of ±2·WIN lies outside
     * every possible score.
     */
    private static final int WIN = 1_000_000;

    private final GameSide[][] cells;
    /**
     * Centre columns first: they take part in most lines, so pruning cuts more.
     */
    private final List<Integer> order = new ArrayList<>();

    private ConnectFourAi(GameSide[][] cells) {
        this.cells = cells;
        // Needs at least one row: an empty array makes cells[0] throw.
        int columns = cells[0].length;
        for (int i = 0; i < columns; i++) {
            // With 7 columns the order is 3, 2, 4, 1, 5, 0, 6.
            order.add(columns / 2 + (i % 2 == 0 ? i / 2 : -(i / 2 + 1)));
        }
        // Full columns are dropped, so an empty order means the board is full.
        order.removeIf(column -> top(column) < 0);
    }

    /**
     * @return A column the side can play, or -1 when the board is full.
     */
    public static int chooseColumn(GameSide[][] cells, GameSide side, AIDifficulty difficulty,
            Random random) {
        ConnectFourAi ai = new ConnectFourAi(cells);
        if (ai.order.isEmpty()) {
            return -1;
        }
        // The random move is chosen before any search, so no time is spent searching when it is
        // taken.
        if (random.nextFloat() < RANDOM_MOVES[difficulty.ordinal()]) {
            return ai.order.get(random.nextInt(ai.order.size()));
        }
        int best = Integer.MIN_VALUE;
        List<Integer> bestColumns = new ArrayList<>();
        for (int column : ai.order) {
            // This loop plays the first ply, hence depth - 1. Negating turns the opponent's score
            // into this side's score.
            int score = -ai.score(column, side, DEPTHS[difficulty.ordinal()] - 1, -2 * WIN, 2 * WIN);
            // Columns with equal scores are collected so the tie is broken at random; a new best
            // clears the earlier ones.
            if (score > best) {
                best = score;
                bestColumns.clear();
            }
            if (score == best) {
                bestColumns.add(column);
            }
        }
        // Never empty, because order is non-empty and every score beats MIN_VALUE.
        return bestColumns.get(random.nextInt(bestColumns.size()));
    }

    /**
     * @return The score for the opponent after the side plays the column.
     */
    private int score(int column, GameSide side, int depth, int alpha, int beta) {
        // The column must have room; callers only pass columns where top is not -1.
        int row = top(column);
        // The caller's array is changed during the search and cleared again before returning.
        cells[row][column] = side;
        // Sooner wins score higher.
        int score = DefaultBoardState.wins(cells, row, column) ? -(WIN + depth)
                : negamax(side.opposite(), depth, alpha, beta);
        cells[row][column] = null;
        return score;
    }

    private int negamax(GameSide side, int depth, int alpha, int beta) {
        // Scores the position from the point of view of the side to move.
        if (depth == 0) {
            return evaluate(side);
        }
        boolean moved = false;
        for (int column : order) {
            if (top(column) >= 0) {
                moved = true;
                // Negamax swaps and negates the window for the opponent, and stops once alpha
                // reaches beta.
                alpha = Math.max(alpha, -score(column, side, depth - 1, -beta, -alpha));
                if (alpha >= beta) {
                    break;
                }
            }
        }
        // A full board is a draw.
        return moved ? alpha : 0;
    }

    /**
     * Lines of four held by one side only count more the fuller they are.
     */
    private int evaluate(GameSide side) {
        int score = 0;
        for (int row = 0; row < cells.length; row++) {
            for (int column = 0; column < cells[0].length; column++) {
                for (int[] d : DefaultBoardState.DIRECTIONS) {
                    int endRow = row + 3 * d[0];
                    int endColumn = column + 3 * d[1];
                    // Only the far end is checked against the board, so no direction may step to
                    // lower rows.
                    if (endRow >= cells.length || endColumn < 0 || endColumn >= cells[0].length) {
                        continue;
                    }
                    int mine = 0;
                    int theirs = 0;
                    for (int i = 0; i < 4; i++) {
                        GameSide owner = cells[row + i * d[0]][column + i * d[1]];
                        mine += owner == side ? 1 : 0;
                        theirs += owner == side.opposite() ? 1 : 0;
                    }
                    // Three of the side's pieces with one empty cell add 9; two of the opponent's
                    // pieces alone subtract 4; mixed lines add 0.
                    score += theirs == 0 ? mine * mine : mine == 0 ? -theirs * theirs : 0;
                }
            }
        }
        return score;
    }

    /**
     * Row 0 is the bottom: the first empty row found is where a dropped piece lands; -1 means the
     * column is full.
     */
    private int top(int column) {
        for (int row = 0; row < cells.length; row++) {
            if (cells[row][column] == null) {
                return row;
            }
        }
        return -1;
    }
}
