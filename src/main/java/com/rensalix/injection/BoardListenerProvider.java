/*
 * Satisfies requests for the BoardListener interface with whatever the injected provider yields
 * for DefaultBoardListener specialized to Cell and Dimension. This factory does no caching of its
 * own, so whether instances are shared depends on the delegate provider's scope.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultBoardListener;
import com.rensalix.boardapi.BoardListener;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardListenerProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<BoardListener> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final javax.inject.Provider<DefaultBoardListener<TYPE, Cell, Dimension,MOVE>> listenerProvider;

  public BoardListenerProvider(BoardModule<TYPE, MOVE, RENDER> module,
      javax.inject.Provider<DefaultBoardListener<TYPE, Cell, Dimension,MOVE>> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final BoardListener get() {
    // If the delegate returns null, this throws an exception with the given message instead of
    // handing the null on.
    return Preconditions.checkNotNull(listenerProvider.get(),
				      "Cannot return null from a non-@Nullable @Provides method");
  }
}
