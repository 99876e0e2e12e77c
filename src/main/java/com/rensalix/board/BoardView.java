package com.rensalix.board;

import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.rensalix.board.style.BoardStyle;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.w.Rect;

/**
 * The board's area on screen: it maps points in its own coordinates to the squares of its
 * dimension, row 0 at the bottom and column 0 at the left. It draws nothing itself.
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
    private float padX;
    private float padY;
    private DIM dimension;
    private BoardStyle style;

    public BoardView(DIM dimension) {
        this.dimension = dimension;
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

    /**
     * @return the square under the point, or null when the point is off the board
     */
    public COORD coordinateAt(Rect point) {
        int column = (int) Math.floor(point.x * dimension.getNumberOfColumns() / getWidth());
        int row = (int) Math.floor(point.y * dimension.getNumberOfRows() / getHeight());
        return dimension.getCoordinate(row, column);
    }
}
