package com.rensalix.logic;

import com.rensalix.GameMode;
import com.rensalix.boardapi.MoveHistory;

/**
 * What a saved game is made of and named by: the app's mode, the game's setup, its moves, and
 * the export of it all.
 */
public final class GameRecord<TYPE, COORD, DIM, MOVE> {
    public final GameMode mode;
    public final Current<GameSetup> setups;
    /**
     * A fresh set of names per record, not one shared with the engine.
     */
    public final SideNames sideNames = new SideNames();
    public final MoveHistory history;
    public final GameStateManager<TYPE, COORD, DIM, MOVE> exporter;

    GameRecord(GameEngine<TYPE, COORD, DIM, MOVE> engine, GameMode mode) {
        this.mode = mode;
        this.setups = engine.setups;
        this.history = engine.history;
        // Copied once here; engine.stateManager must already be set, or this stays null.
        this.exporter = engine.stateManager;
    }
}
