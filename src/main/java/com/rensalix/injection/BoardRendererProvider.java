/*
 * Answers BoardRenderer requests by delegating to the provider of DefaultBoardRenderer over Cell
 * coordinates and Dimension. It caches nothing itself, so each get returns what the delegate
 * returns, and instance sharing follows the delegate's scope.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultBoardRenderer;
import com.rensalix.boardapi.BoardRenderer;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardRendererProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<BoardRenderer> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final javax.inject.Provider<DefaultBoardRenderer<TYPE, Cell, Dimension, MOVE>> rendererProvider;

  public BoardRendererProvider(BoardModule<TYPE, MOVE, RENDER> module,
      javax.inject.Provider<DefaultBoardRenderer<TYPE, Cell, Dimension, MOVE>> rendererProvider) {
    this.module = module;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public final BoardRenderer get() {
    // If the delegate yields null, an exception carrying this message is thrown instead of
    // returning null to the injection site.
    return Preconditions.checkNotNull(rendererProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
