/*
 * Serves the MoveValidator for the game's move type from DefaultBoardRules, the same
 * implementation class that BoardRulesProvider returns for BoardRules. Whether both bindings
 * receive one shared object depends on how the DefaultBoardRules provider is scoped.
 */
package com.rensalix.injection;

import com.rensalix.board.DefaultBoardRules;
import com.rensalix.boardapi.MoveValidator;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoveValidatorProvider<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderStyle> implements Factory<MoveValidator<MOVE>> {
  private final BoardModule<TYPE, MOVE, RENDER> module;
  private final javax.inject.Provider<DefaultBoardRules<TYPE, Cell, Dimension, MOVE>> validatorProvider;

  public MoveValidatorProvider(BoardModule<TYPE, MOVE, RENDER> module,
      javax.inject.Provider<DefaultBoardRules<TYPE, Cell, Dimension, MOVE>> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final MoveValidator<MOVE> get() {
    // A null from the delegate raises an exception carrying this message.
    return Preconditions.checkNotNull(validatorProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
