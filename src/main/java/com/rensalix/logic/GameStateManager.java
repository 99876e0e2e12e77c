package com.rensalix.logic;

import com.rensalix.event.GameStateChanged;
import com.rensalix.logging.Logger;
import com.rensalix.online.TurnData;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.state.GameStateSerializer;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts, restores and exports games. The board listener writes the autosave, under
 * {@link #AUTOSAVE} in the storage, after each move and undo; a new game is saved with its first
 * move, so the autosave is still there to be read right after the default game is set up.
 */
public final class GameStateManager<TYPE, COORD, DIM, MOVE> {
    public static final String AUTOSAVE = "autosave";

    public final GameStorage storage;
    public final GameStateSerializer serializer;
    public final Logger log;
    private final GameEngine<TYPE, COORD, DIM, MOVE> engine;

    GameStateManager(GameEngine<TYPE, COORD, DIM, MOVE> engine) {
        this.engine = engine;
        this.storage = engine.storage;
        this.serializer = engine.serializer;
        this.log = engine.log;
    }

    /**
     * Starts a game of the settings; an online game needs its match id and data.
     */
    public void newGame(TwoPlayerBoardGameSettings settings, String matchId, TurnData matchData,
            boolean manualReload) {
        // An online game without match data is not started, and the setup, match and board stay as
        // they were.
        if (settings.getType() == GameSettingsType.NETWORK && matchData == null) {
            log.log("No match to start a network game");
            return;
        }
        log.log("%s %s game", manualReload ? "Restart" : "New", settings.getType());
        engine.setups.set(new GameSetup(settings));
        // A new match has no committed moves yet, so its count starts at 0.
        engine.matches.set(matchData == null ? OnlineMatch.NONE
                : new OnlineMatch(matchId, matchData, 0));
        engine.game.setup(settings, true);
        started();
    }

    /**
     * Replays the saved game on the board. An online game needs its match.
     * @return false when the game was not restored and the board is as it was.
     */
    public boolean restore(TwoPlayerBoardGameState<?, ?, ? extends PieceMove> state, TurnData match) {
        TwoPlayerBoardGameSettings settings = state.getGameSettings();
        if (settings.getType() == GameSettingsType.NETWORK && match == null) {
            log.log("No match to restore a network game");
            return false;
        }
        List<PieceMove> moves = merge(state.getMoves(), state.getExtraMovesInfo());
        // The previous setup is kept so that a failed load can put it back and leave the game
        // unchanged.
        GameSetup previous = engine.setups.current();
        engine.setups.set(new GameSetup(settings));
        if (!engine.game.loadGame(settings, (Dimension) state.getDimension(), moves)) {
            engine.setups.set(previous);
            return false;
        }
        engine.game.getRules().setTimeProfile(state.getTimeProfile());
        // The saved main moves count as committed, while the saved extra moves stay uncommitted
        // and go out again with the next export.
        engine.matches.set(match == null ? OnlineMatch.NONE
                : new OnlineMatch(match.id, match, state.getMoves().size()));
        started();
        return true;
    }

    /**
     * @return The moves of a saved game followed by its extra moves.
     */
    public <M> List<M> merge(List<? extends M> moves, List<? extends M> extraMovesInfo) {
        // The result is a new list, so neither input is changed; e.g. 10 moves and 2 extra moves
        // give 12.
        List<M> merged = new ArrayList<>(moves);
        merged.addAll(extraMovesInfo);
        return merged;
    }

    /**
     * @return The game as bytes; in an online match, the moves after the last turn received
     *     are its extra moves.
     */
    public byte[] export() {
        return serializer.serialize(snapshot());
    }

    /**
     * Throws IllegalStateException when the file cannot be written.
     */
    void autosave() {
        storage.save(AUTOSAVE, snapshot());
    }

    private TwoPlayerBoardGameState<?, ?, PieceMove> snapshot() {
        List<PieceMove> moves = engine.state.getMoves();
        OnlineMatch match = engine.matches.current();
        // Offline, every move is committed. Online, the count is capped at the moves on the board,
        // so the sublists stay in range after undos; e.g. 12 committed with 10 on the board gives
        // 10 moves and no extra moves.
        int committed = match.matchId == null ? moves.size()
                : Math.min(match.committedMoves, moves.size());
        // Both sublists are copied into new lists, so later moves on the board do not change the
        // snapshot.
        return new TwoPlayerBoardGameState<>(engine.state.getDimension(),
                new ArrayList<>(moves.subList(0, committed)),
                new ArrayList<>(moves.subList(committed, moves.size())),
                engine.game.getRules().getTimeProfile(), engine.setups.current().settings);
    }

    private void started() {
        // Both a started game and a restored game count as unmodified and unpaused. The change
        // event is posted before the computer resumes.
        engine.board.modified = false;
        engine.board.paused = false;
        engine.events.post(new GameStateChanged());
        engine.ai.resume();
    }
}
