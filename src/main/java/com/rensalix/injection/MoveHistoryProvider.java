/*
 * Serves MoveHistory by returning what the DefaultMoveHistory provider yields for Cell and
 * Dimension. Nothing is stored here, so whether a history object is shared between injection
 * points depends on that delegate's scope.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultMoveHistory;
import com.rensalix.boardapi.MoveHistory;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoveHistoryProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<MoveHistory> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final Provider<DefaultMoveHistory<TYPE, Cell, Dimension, MOVE>> historyProvider;

  public MoveHistoryProvider(BoardModule<TYPE, MOVE, RENDER> module,
      Provider<DefaultMoveHistory<TYPE, Cell, Dimension, MOVE>> historyProvider) {
    this.module = module;
    this.historyProvider = historyProvider;
  }

  @Override
  public final MoveHistory get() {
    // If the delegate produces null, an exception with this message is thrown instead.
    return Preconditions.checkNotNull(historyProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
