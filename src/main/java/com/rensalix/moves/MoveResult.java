package com.rensalix.moves;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

/**
 * What an applied move did: the cell its piece landed on, and whether it ended the game (winner
 * null for a draw).
 */
public final class MoveResult {
    public final PieceMove move;
    public final Cell cell;
    public final boolean over;
    /**
     * Only meaningful when over is true, and then null means a draw.
     */
    public final GameSide winner;

    public MoveResult(PieceMove move, Cell cell, boolean over, GameSide winner) {
        this.move = move;
        this.cell = cell;
        this.over = over;
        this.winner = winner;
    }
}
