/*
 * Fulfils BoardState requests with the DefaultBoardState instance from the injected provider,
 * specialized to Cell and Dimension. The factory keeps no instance of its own, so the delegate's
 * scope decides whether callers share a state object.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultBoardState;
import com.rensalix.boardapi.BoardState;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardStateProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<BoardState> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final javax.inject.Provider<DefaultBoardState<TYPE, Cell, Dimension, MOVE>> stateProvider;

  public BoardStateProvider(BoardModule<TYPE, MOVE, RENDER> module,
      javax.inject.Provider<DefaultBoardState<TYPE, Cell, Dimension, MOVE>> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public final BoardState get() {
    // A null result raises an exception with this message rather than being returned.
    return Preconditions.checkNotNull(stateProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
