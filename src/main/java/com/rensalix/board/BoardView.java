package com.rensalix.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.rensalix.board.style.BoardStyle;
import com.rensalix.boardapi.BoardHolder;
import com.rensalix.pieces.PieceType;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.w.Rect;

/**
 * The board's area on screen: it maps points in its own coordinates to the squares of its
 * dimension, row 0 at the bottom and column 0 at the left. It draws the board as plain shapes:
 * a blue board, a dark square for each empty cell, a red or yellow one for each piece.
 */
public class BoardView<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>>
        extends Widget {

    /**
     * Makes the view of a board of the given dimension.
     */
    public interface Factory<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
        BoardView<TYPE, COORD, DIM> create(DIM dimension);
    }

    /**
     * Screen units per board unit.
     */
    public float scale = 1f;
    private static final Color BOARD = new Color(0.1f, 0.2f, 0.6f, 1f);
    private static final Color EMPTY = new Color(0.05f, 0.05f, 0.15f, 1f);
    /**
     * Indexed by PieceType ordinal: ordinal 0 is red and ordinal 1 is yellow.
     */
    private static final Color[] PIECES = {Color.RED, Color.YELLOW};
    private final BoardHolder<PieceType, COORD, DIM> holder;
    /**
     * A 1×1 white texture, tinted for each shape. It is made on first draw, when a GL context
     * exists.
     */
    private Texture blank;
    private float padX;
    private float padY;
    private DIM dimension;
    private BoardStyle style;

    public BoardView(DIM dimension, BoardHolder<PieceType, COORD, DIM> holder) {
        this.dimension = dimension;
        this.holder = holder;
    }

    public float getPadX() {
        return padX;
    }

    public float getPadY() {
        return padY;
    }

    public void setDimension(DIM dimension) {
        this.dimension = dimension;
    }

    public void setStyle(BoardStyle style) {
        this.style = style;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (blank == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            blank = new Texture(pixmap);
            pixmap.dispose();
        }
        // Every tint carries the actor's and the parent's alpha, so the board fades with them.
        float alpha = getColor().a * parentAlpha;
        int rows = dimension.getNumberOfRows();
        int columns = dimension.getNumberOfColumns();
        // For example, a 700-wide view with 7 columns gives cells 100 wide.
        float cellWidth = getWidth() / columns;
        float cellHeight = getHeight() / rows;
        batch.setColor(BOARD.r, BOARD.g, BOARD.b, alpha);
        batch.draw(blank, getX(), getY(), getWidth(), getHeight());
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Rows grow upward from getY(), so row 0 is the bottom row on screen.
                PieceType piece = holder.getBoard().getPiece(dimension.getCoordinate(row, column));
                Color color = piece == null ? EMPTY : PIECES[piece.ordinal()];
                batch.setColor(color.r, color.g, color.b, alpha);
                // The offset of 0.1 cell and the size of 0.8 leave a 10% margin on each side. In a
                // 100-wide cell the square is 80 wide, starting 10 in.
                batch.draw(blank, getX() + (column + 0.1f) * cellWidth,
                        getY() + (row + 0.1f) * cellHeight, 0.8f * cellWidth, 0.8f * cellHeight);
            }
        }
        // Resets the batch tint so that later draws aren't coloured by the last piece.
        batch.setColor(Color.WHITE);
    }

    /**
     * @return the square under the point, or null when the point is off the board
     */
    public COORD coordinateAt(Rect point) {
        // For example, x of 250 on a 700-wide view with 7 columns gives 250×7/700 = 2.5, which is
        // column 2. Floor rather than truncation makes a point just left of the view give -1, not
        // 0.
        int column = (int) Math.floor(point.x * dimension.getNumberOfColumns() / getWidth());
        int row = (int) Math.floor(point.y * dimension.getNumberOfRows() / getHeight());
        return dimension.getCoordinate(row, column);
    }
}
