package com.rensalix.logic;

import com.rensalix.GameMode;
import com.rensalix.board.DefaultBoardListener;
import com.rensalix.board.DefaultBoardRenderer;
import com.rensalix.board.DefaultBoardRules;
import com.rensalix.board.DefaultBoardState;
import com.rensalix.board.DefaultMoveHistory;
import com.rensalix.engine.BoardSession;
import com.rensalix.engine.GameDispatcher;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.GameStateChanged;
import com.rensalix.event.ScreenFactory;
import com.rensalix.event.SurrenderRequested;
import com.rensalix.gameplay2.ConnectFourSession;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.TurnBasedListener;
import com.rensalix.pieces.PieceType;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.state.GameStateSerializer;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.settings.DimensionProvider;
import com.rensalix.settings.SettingsStore;

import java.io.File;

/**
 * One game of Connect Four (6 rows, 7 columns) and everything that plays it, built together so
 * that all share one game state, one move history, one dispatcher and one event bus. The type
 * parameters are the names the screen uses for piece, square, board and move types; the game
 * itself is played on {@link Cell}, {@link Dimension} and {@link PieceMove}. The render loop must
 * call {@code dispatcher.update(delta)}. In an online match, the local player's turns and the
 * result go to the match listener.
 */
public final class GameEngine<TYPE, COORD, DIM, MOVE> {
    public final EventBus<GameEvent> events;
    public final Logger log;
    /**
     * Runs clock ticks and computer moves; nothing runs unless the render loop updates it.
     */
    public final GameDispatcher dispatcher = new GameDispatcher();
    /**
     * Field initializers run in order before the constructor body; state must stay above history,
     * rules, renderer and dimensions, which take it.
     */
    public final DefaultBoardState<PieceType, Cell, Dimension, PieceMove> state =
            new DefaultBoardState<>(new Dimension(6, 7));
    public final ConnectFourSession game;
    public final DefaultMoveHistory<PieceType, Cell, Dimension, PieceMove> history =
            new DefaultMoveHistory<>(state);
    public final DefaultBoardRules<PieceType, Cell, Dimension, PieceMove> rules =
            new DefaultBoardRules<>(state);
    public final DefaultBoardRenderer<PieceType, Cell, Dimension, PieceMove> renderer =
            new DefaultBoardRenderer<>(state, RenderStyle.LETTERS);
    public final DefaultBoardListener<PieceType, Cell, Dimension, PieceMove> listener;
    public final GameStateSerializer serializer = new GameStateSerializer();
    public final GameStorage storage;
    public final Current<GameSetup> setups;
    public final Matches matches;
    public final SettingsStore settings;
    public final DimensionProvider<COORD, DIM> dimensions = new DimensionProvider<>(state);
    /**
     * Gets this before the constructor has run; AiController only stores it, so its constructor
     * must not read the engine.
     */
    public final AiController<TYPE, COORD, DIM, MOVE> ai = new AiController<>(this);
    public final BoardSession board;
    public final GameSession<TYPE, COORD, DIM, MOVE> session;
    public final GameStateManager<TYPE, COORD, DIM, MOVE> stateManager;
    public final GameRecord<TYPE, COORD, DIM, MOVE> record;
    public final TurnScheduler<TYPE, COORD, DIM, MOVE> scheduler;
    public final TurnFlow<TYPE, COORD, DIM, MOVE> flow;
    public final MoveValidator<TYPE, COORD, DIM, MOVE> validator;
    public final TurnBasedListener matchListener;

    /**
     * @param settings The settings of the game set up at once.
     * @param saveDirectory Where the autosave is kept.
     */
    public GameEngine(EventBus<GameEvent> events, LoggerFactory loggerFactory, GameMode mode,
            TwoPlayerBoardGameSettings settings, File saveDirectory, TurnBasedListener matchListener) {
        this.events = events;
        this.matchListener = matchListener;
        this.log = loggerFactory.getLogger(GameEngine.class);
        this.game = new ConnectFourSession(loggerFactory, state);
        // stateManager is assigned below; the method reference reads it only when called.
        this.listener = new DefaultBoardListener<>(events, this::autosave);
        this.storage = new GameStorage(saveDirectory, serializer);
        // Every part shares this one holder, so a new setup reaches matches, settings and the
        // record together.
        this.setups = new Current<>(new GameSetup(settings));
        this.matches = new Matches(setups);
        this.settings = new SettingsStore(setups);
        // Needs game and ai, both set by now.
        this.board = new BoardSession(game, ai);
        // Reads board, dispatcher and game from this engine, so it must follow them; it also
        // schedules the first clock tick.
        this.session = new GameSession<>(this);
        this.stateManager = new GameStateManager<>(this);
        // Must follow stateManager: GameRecord copies it as its exporter at construction and would
        // keep null otherwise.
        this.record = new GameRecord<>(this, mode);
        this.scheduler = new TurnScheduler<>(this);
        this.flow = new TurnFlow<>(this);
        this.validator = new MoveValidator<>(this);
        // Comes after every part is built, so the game is set up with all of them in place.
        game.setup(settings, true);
        // From now on, each GameStateChanged and SurrenderRequested on this bus runs finishMatch.
        events.post(ScreenFactory.create(GameStateChanged.class, flow::finishMatch));
        events.post(ScreenFactory.create(SurrenderRequested.class, flow::finishMatch));
    }

    private void autosave() {
        stateManager.autosave();
    }
}
