package com.rensalix.board;

import com.rensalix.boardapi.BoardState;
import com.rensalix.boardview.GameStateView;
import com.rensalix.gamestate.GameState;
import com.rensalix.pieces.PieceType;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The game state of Connect Four. A move drops a piece into a column, where it lands on the
 * lowest free cell; four in a row (row, column or diagonal) wins and a full board draws. Row 0
 * is the bottom row.
 */
public final class DefaultBoardState<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        implements GameState<TYPE, COORD, DIM, MOVE>, GameStateView<TYPE, COORD, DIM>, BoardState {
    /**
     * Row and column steps for the four lines: along a row, along a column, and the two diagonals.
     * Each is also walked in reverse.
     */
    public static final int[][] DIRECTIONS = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};

    private final DIM dimension;
    private final GameSide[][] cells;
    private final List<MOVE> moves = new ArrayList<>();
    /**
     * A loser kept here ends the game, and the other side wins.
     */
    private final GameRules timer = new GameRules(this::isDecided);
    private GameSide side = GameSide.FIRST;
    private GameSide winner;

    public DefaultBoardState(DIM dimension) {
        this.dimension = dimension;
        this.cells = new GameSide[dimension.getNumberOfRows()][dimension.getNumberOfColumns()];
    }

    @Override
    public boolean isLegal(MOVE move) {
        // A full column or one off the board gives landingRow -1, so the move is refused.
        return !isOver() && move.getSide() == side && landingRow(move.getColumn()) >= 0;
    }

    @Override
    public void applyMove(MOVE move) {
        // Expects a move that isLegal accepted, so that the column has a row to land on.
        int column = move.getColumn();
        int row = landingRow(column);
        cells[row][column] = move.getSide();
        moves.add(move);
        // Only lines through the new piece can have become four, so only that piece is checked.
        if (wins(cells, row, column)) {
            winner = move.getSide();
        }
        // The turn passes to the other side even when this move ended the game.
        side = move.getSide().opposite();
    }

    /**
     * @return false when there was no move to take back.
     */
    public boolean undo() {
        if (moves.isEmpty()) {
            return false;
        }
        MOVE last = moves.remove(moves.size() - 1);
        int column = last.getColumn();
        int row = landingRow(column);
        // The piece removed is the top one in its column: the cell just below the lowest free
        // cell, or the top row when the column is full. For example, pieces in rows 0 to 2 give a
        // landing row of 3, so row 2 is cleared.
        cells[(row < 0 ? cells.length : row) - 1][column] = null;
        // The side of the undone move is to move again.
        side = last.getSide();
        // A win ends the game, so only the undone move can have made it.
        winner = null;
        timer.undoLoss();
        return true;
    }

    @Override
    public List<MOVE> getMoves() {
        // A read-only view that follows later moves and undos.
        return Collections.unmodifiableList(moves);
    }

    @Override
    public boolean isOver() {
        // Over by four in a row, by a full board, or by a loser kept by the timer.
        return isDecided() || timer.getLoser() != null;
    }

    /**
     * Clears the board and the moves; FIRST moves first, and the clocks start anew.
     */
    @Override
    public void reset() {
        for (GameSide[] row : cells) {
            Arrays.fill(row, null);
        }
        moves.clear();
        side = GameSide.FIRST;
        winner = null;
        timer.restart();
    }

    @Override
    public GameSide getSide() {
        return side;
    }

    @Override
    public GameSide getWinner() {
        if (winner != null) {
            return winner;
        }
        // Without a win on the board, the side opposite the timer's loser wins; a full-board draw
        // gives null.
        return timer.getLoser() == null ? null : timer.getLoser().opposite();
    }

    @Override
    public GameStateView<TYPE, COORD, DIM> getBoard() {
        return this;
    }

    @Override
    public GameRules getTimer() {
        return timer;
    }

    @Override
    public DIM getDimension() {
        return dimension;
    }

    @SuppressWarnings("unchecked")
    @Override
    public TYPE getPiece(COORD coordinate) {
        // Looked up by the coordinate's row and column, so both must lie on the board.
        GameSide owner = cells[coordinate.getRow()][coordinate.getColumn()];
        return owner == null ? null : (TYPE) PieceType.of(owner);
    }

    /**
     * @return The row a piece dropped into the column lands on; -1 when full or off the board.
     */
    public int landingRow(int column) {
        // Columns outside the board land nowhere instead of throwing.
        if (column < 0 || column >= cells[0].length) {
            return -1;
        }
        // Scans from row 0, the bottom, upward; the first empty cell is where a dropped piece
        // lands.
        for (int row = 0; row < cells.length; row++) {
            if (cells[row][column] == null) {
                return row;
            }
        }
        return -1;
    }

    /**
     * @return A copy of the cells [row][column]: the side of the piece there, or null.
     */
    public GameSide[][] copyCells() {
        GameSide[][] copy = new GameSide[cells.length][];
        for (int row = 0; row < cells.length; row++) {
            // Each row is cloned, because cloning only the outer array would share the rows with
            // this state.
            copy[row] = cells[row].clone();
        }
        return copy;
    }

    private boolean isDecided() {
        // Every move fills one cell, so the move count reaches the cell count only on a full
        // board; 6 by 7 is full after 42 moves.
        return winner != null || moves.size() == cells.length * cells[0].length;
    }

    /**
     * @return Whether the piece at the cell is in four or more in a row of its side.
     */
    public static boolean wins(GameSide[][] cells, int row, int column) {
        GameSide owner = cells[row][column];
        for (int[] d : DIRECTIONS) {
            // The piece itself plus its run in both directions; two pieces on each side give 5.
            int count = 1 + count(cells, row, column, d[0], d[1], owner)
                    + count(cells, row, column, -d[0], -d[1], owner);
            if (count >= 4) {
                return true;
            }
        }
        return false;
    }

    private static int count(GameSide[][] cells, int row, int column, int dRow, int dColumn,
            GameSide owner) {
        int count = 0;
        // Stops at the edge of the board or at the first cell that isn't the owner's.
        for (int r = row + dRow, c = column + dColumn;
                r >= 0 && r < cells.length && c >= 0 && c < cells[0].length && cells[r][c] == owner;
                r += dRow, c += dColumn) {
            count++;
        }
        return count;
    }
}
