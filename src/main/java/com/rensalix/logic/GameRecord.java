package com.rensalix.logic;

import com.rensalix.GameMode;
import com.rensalix.boardapi.MoveHistory;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * What a saved game is made of and named by: the app's mode, the game's setup, its moves, and
 * the export of it all.
 */
public final class GameRecord<TYPE, COORD extends Coordinate, DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> {
    public final GameMode mode;
    public final Current<GameSetup> setups;
    public final SideNames sideNames = new SideNames();
    public final MoveHistory history;
    public final GameStateManager<TYPE, COORD, DIM, MOVE> exporter;

    GameRecord(GameEngine<TYPE, COORD, DIM, MOVE> engine, GameMode mode) {
        this.mode = mode;
        this.setups = engine.setups;
        this.history = engine.history;
        this.exporter = engine.stateManager;
    }
}
