/*
 * Renders the game state as text, one line per board row, using the render style to turn each
 * square's piece into a symbol, with null standing for an empty square.
 */
package com.rensalix.board;

import com.rensalix.boardapi.BoardRenderer;
import com.rensalix.boardview.GameStateView;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Draws the board as lines of text in a render style, for the game's log.
 */
public final class DefaultBoardRenderer<TYPE extends PieceType, COORD extends Coordinate,
        DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements BoardRenderer {
    private final GameStateView<TYPE, COORD, DIM> board;
    private final RenderStyle style;

    public DefaultBoardRenderer(GameStateView<TYPE, COORD, DIM> board, RenderStyle style) {
        this.board = board;
        this.style = style;
    }

    @Override
    public String render() {
        DIM dimension = board.getDimension();
        StringBuilder text = new StringBuilder();
        // Rows run from the top down because row 0 is the bottom, so on 6 rows the loop visits 5,
        // 4, …, 0.
        for (int row = dimension.getNumberOfRows() - 1; row >= 0; row--) {
            for (int column = 0; column < dimension.getNumberOfColumns(); column++) {
                text.append(style.symbolOf(board.getPiece(dimension.getCoordinate(row, column))));
            }
            // Every row ends with a newline, the last one included, so a 6 by 7 board gives 6
            // lines of 7 symbols.
            text.append('\n');
        }
        return text.toString();
    }
}
