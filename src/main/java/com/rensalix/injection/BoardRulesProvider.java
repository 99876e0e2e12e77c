/*
 * Supplies BoardRules over Cell and Dimension by returning the object from the DefaultBoardRules
 * provider. No caching happens here, so one shared object or a fresh one per call depends entirely
 * on how that delegate is scoped.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultBoardRules;
import com.rensalix.boardapi.BoardRules;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardRulesProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<BoardRules<Cell, Dimension>> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final javax.inject.Provider<DefaultBoardRules<TYPE, Cell, Dimension, MOVE>> rulesProvider;

  public BoardRulesProvider(BoardModule<TYPE, MOVE, RENDER> module,
      javax.inject.Provider<DefaultBoardRules<TYPE, Cell, Dimension, MOVE>> rulesProvider) {
    this.module = module;
    this.rulesProvider = rulesProvider;
  }

  @Override
  public final BoardRules<Cell, Dimension> get() {
    // A null from the delegate stops here with an exception that carries this message.
    return Preconditions.checkNotNull(rulesProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
