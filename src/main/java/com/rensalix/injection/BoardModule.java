package com.rensalix.injection;

import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;

/**
 * The board's module: the Board*Provider classes of this package take it for the bindings they
 * build.
 */
public final class BoardModule<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> {
}
