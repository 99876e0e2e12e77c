package com.rensalix.engine;

import com.rensalix.board.DefaultBoardState;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The computer's choice of column: a negamax search with alpha-beta pruning over the cells,
 * scoring open lines of four at its horizon. A higher difficulty searches deeper and makes fewer
 * random moves; equal moves are chosen between at random.
 */
public final class ConnectFourAi {
    private static final int[] DEPTHS = {1, 3, 5, 7};
    private static final float[] RANDOM_MOVES = {0.4f, 0.15f, 0.05f, 0f};
    private static final int WIN = 1_000_000;

    private final GameSide[][] cells;
    private final int rows;
    private final int columns;
    private final int[] order;

    private ConnectFourAi(GameSide[][] cells) {
        this.cells = cells;
        this.rows = cells.length;
        this.columns = cells[0].length;
        // Centre columns first: they take part in most lines, so pruning cuts more.
        order = new int[columns];
        for (int i = 0; i < columns; i++) {
            order[i] = columns / 2 + (i % 2 == 0 ? i / 2 : -(i / 2 + 1));
        }
    }

    /**
     * @return A column the side can play, or -1 when the board is full.
     */
    public static int chooseColumn(GameSide[][] cells, GameSide side, AIDifficulty difficulty,
            Random random) {
        ConnectFourAi ai = new ConnectFourAi(cells);
        List<Integer> legal = new ArrayList<>();
        for (int column = 0; column < ai.columns; column++) {
            if (ai.top(column) >= 0) {
                legal.add(column);
            }
        }
        if (legal.isEmpty()) {
            return -1;
        }
        if (random.nextFloat() < RANDOM_MOVES[difficulty.ordinal()]) {
            return legal.get(random.nextInt(legal.size()));
        }
        int depth = DEPTHS[difficulty.ordinal()];
        int best = Integer.MIN_VALUE;
        List<Integer> bestColumns = new ArrayList<>();
        for (int column : legal) {
            int score = -ai.score(column, side, depth - 1, -WIN * 2, WIN * 2);
            if (score > best) {
                best = score;
                bestColumns.clear();
            }
            if (score == best) {
                bestColumns.add(column);
            }
        }
        return bestColumns.get(random.nextInt(bestColumns.size()));
    }

    /**
     * Plays the column for the side, scores the position for the opponent, and takes the piece
     * back.
     */
    private int score(int column, GameSide side, int depth, int alpha, int beta) {
        int row = top(column);
        cells[row][column] = side;
        int score;
        if (DefaultBoardState.wins(cells, row, column)) {
            // Sooner wins score higher.
            score = -(WIN + depth);
        } else {
            score = negamax(side.opposite(), depth, alpha, beta);
        }
        cells[row][column] = null;
        return score;
    }

    private int negamax(GameSide side, int depth, int alpha, int beta) {
        if (depth == 0) {
            return evaluate(side);
        }
        boolean moved = false;
        for (int column : order) {
            if (top(column) < 0) {
                continue;
            }
            moved = true;
            int score = -score(column, side, depth - 1, -beta, -alpha);
            if (score > alpha) {
                alpha = score;
                if (alpha >= beta) {
                    break;
                }
            }
        }
        // A full board is a draw.
        return moved ? alpha : 0;
    }

    /**
     * Scores every line of four cells for the side: lines only one side holds count more the
     * fuller they are.
     */
    private int evaluate(GameSide side) {
        int score = 0;
        int[][] directions = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                for (int[] d : directions) {
                    int endRow = row + 3 * d[0];
                    int endColumn = column + 3 * d[1];
                    if (endRow >= rows || endColumn < 0 || endColumn >= columns) {
                        continue;
                    }
                    int mine = 0;
                    int theirs = 0;
                    for (int i = 0; i < 4; i++) {
                        GameSide owner = cells[row + i * d[0]][column + i * d[1]];
                        if (owner == side) {
                            mine++;
                        } else if (owner != null) {
                            theirs++;
                        }
                    }
                    if (theirs == 0) {
                        score += mine * mine;
                    } else if (mine == 0) {
                        score -= theirs * theirs;
                    }
                }
            }
        }
        return score;
    }

    private int top(int column) {
        for (int row = 0; row < rows; row++) {
            if (cells[row][column] == null) {
                return row;
            }
        }
        return -1;
    }
}
