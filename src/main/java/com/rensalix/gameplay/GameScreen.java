/*
 * Hosts the game's screen stack: a board panel plus options, online, timer, one-player,
 * two-player, save/load, splash and, when enabled, tutorial panels, all built in the constructor
 * from one Dependencies bundle and registered with the stack. Menu callbacks push or pop these
 * panels and pass requests on to the game-state manager, turn scheduler, playGames API and event
 * bus, and refreshView brings the board view back in line after the game state changes. Gesture
 * and raw input events go through handleBoardTouch, which acts only while the board panel is on
 * top and hands hits to the coordinate listener or to small action objects. Online turns arrive
 * through onTurn, which starts, reloads or merges moves into the current match. After
 * construction, start pushes the board, restores the autosave or begins a new game, and shows the
 * splash.
 */
package com.rensalix.gameplay;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.GameMode;
import com.rensalix.assets.AssetLoader;
import com.rensalix.board.BoardConfig;
import com.rensalix.board.BoardFactory;
import com.rensalix.board.BoardView;
import com.rensalix.engine.BoardSession;
import com.rensalix.engine.GameDispatcher;
import com.rensalix.engine.SessionStart;
import com.rensalix.event.AllLeaderboardsRequested;
import com.rensalix.event.DragMoved;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.GameLoadFailed;
import com.rensalix.event.GameLoaded;
import com.rensalix.event.GameSaved;
import com.rensalix.event.GameStarted;
import com.rensalix.event.GameStateChanged;
import com.rensalix.event.GameStateEvent;
import com.rensalix.event.LeaderboardSubmitted;
import com.rensalix.event.MenuOpened;
import com.rensalix.event.MoveAccepted;
import com.rensalix.event.MoveRejected;
import com.rensalix.event.NetworkDataMissing;
import com.rensalix.event.OnlineGameStarted;
import com.rensalix.event.PromoScreen;
import com.rensalix.event.QuickMatchRequested;
import com.rensalix.event.RematchRequested;
import com.rensalix.event.ReloadFailed;
import com.rensalix.event.ReloadSucceeded;
import com.rensalix.event.ScreenFactory;
import com.rensalix.event.SurrenderAborted;
import com.rensalix.event.SurrenderRequested;
import com.rensalix.event.ViewRefreshed;
import com.rensalix.geometry.Bounds;
import com.rensalix.w.Rect;
import com.rensalix.geometry.Size;
import com.rensalix.gesture.Direction;
import com.rensalix.aa.CoordinateListener;
import com.rensalix.input.InputSettings;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.logic.AiController;
import com.rensalix.logic.GameRecord;
import com.rensalix.logic.GameSession;
import com.rensalix.logic.GameSetup;
import com.rensalix.logic.GameStateManager;
import com.rensalix.logic.MoveValidator;
import com.rensalix.logic.TurnFlow;
import com.rensalix.logic.TurnScheduler;
import com.rensalix.logic.match.OnlineNoop;
import com.rensalix.logic.match.OnlineReload;
import com.rensalix.logic.match.OnlineStart;
import com.rensalix.menu.AssetsHolder;
import com.rensalix.menu.BoardPanel;
import com.rensalix.menu.MenuDependencies;
import com.rensalix.menu.MenuFactory;
import com.rensalix.menu.MenuScreen;
import com.rensalix.menu.BoardGameMenu;
import com.rensalix.menu.OnlineDependencies;
import com.rensalix.menu.OnlineMenu;
import com.rensalix.menu.OptionsDependencies;
import com.rensalix.menu.OptionsMenu;
import com.rensalix.menu.ProviderHolder;
import com.rensalix.menu.SaveLoadMenu;
import com.rensalix.menu.ScreenStack;
import com.rensalix.menu.SplashConfig;
import com.rensalix.menu.SplashScreen;
import com.rensalix.menu.TimerDependencies;
import com.rensalix.menu.TimerMenu;
import com.rensalix.menu.TutorialMenu;
import com.rensalix.menu.TwoPlayerDependencies;
import com.rensalix.menu.TwoPlayerMenu;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.online.TurnData;
import com.rensalix.navigation.GameCallbacks;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.platform.Preferences;
import com.rensalix.playgames.PlayGamesApi;
import com.rensalix.playgames.SavedGameData;
import com.rensalix.playgames.Screenshot;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.settings.BoardStyles;
import com.rensalix.settings.DimensionProvider;
import com.rensalix.settings.SettingsStore;
import com.rensalix.sound.SoundSettings;
import com.rensalix.system.BackPressHandler;
import com.rensalix.icons.glyphs.ButtonText;
import com.rensalix.theme.Theme;
import com.rensalix.util.callback.TouchCallback;
import com.rensalix.common.provider.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * The four type parameters are shared by every game component in Dependencies, so the board view,
 * validator, session and scheduler all agree on rules, coordinate, dimension and move types.
 */
public final class GameScreen<TYPE extends GameRules, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        extends ScreenStack implements GestureDetector.GestureListener, MatchTurnSink,
        GameCallbacks {

    /**
     * The no-argument constructor gives tutorial off and no tutorial menu; the screen's
     * constructor reads tutorial only when enabled is true.
     */
    public static final class Options {
        public final boolean enabled;
        final TutorialMenu tutorial;

        public Options() {
            enabled = false;
            tutorial = null;
        }
    }

    private final Logger logger;
    private final Image background;
    final Dependencies<TYPE, COORD, DIM, MOVE> context;
    private final BoardView<TYPE, COORD, DIM> boardView;
    private final OptionsMenu menuPanel;
    private final MenuScreen onlinePanel, newGamePanel;
    private final BoardGameMenu onePlayerPanel;
    private final TwoPlayerMenu twoPlayerPanel;
    private final MenuScreen saveLoadPanel;
    private final SplashScreen splashPanel;
    private final BoardPanel boardPanel;
    private final MenuScreen tutorialPanel;

    /**
     * Position of the last accepted touchDown(float, float, int, int); fling reuses it because its
     * callback carries only velocities, not a position.
     */
    private float touchStartX, touchStartY;

    /**
     * While true, every gesture and raw touch handler returns false at once without reaching the
     * board; unlockAfterPan and unlockAfterPinch set it back to false.
     */
    boolean inputLocked;

    /**
     * Released by disposeBoardShot when the menu opens, when play returns to the board and when
     * the screen is disposed.
     */
    private Pixmap backgroundPixmap;
    /**
     * Copy of the board view's scale, taken on each accepted touchDown(float, float, int, int).
     */
    private float scale;
    /**
     * Screenshot passed along with the exported game bytes when openSavedGames builds a
     * SavedGameData.
     */
    private Screenshot pendingState;

    public GameScreen(Dependencies<TYPE, COORD, DIM, MOVE> deps,
                      Viewport viewport, DIM dimension) {
        super(deps.analytics, viewport);
        scale = 1f;
        inputLocked = false;

        this.context = deps;

        // The logger is named after the runtime class and is also passed to AssetLoader below.
        logger = deps.loggerFactory.getLogger(getClass());

        // The board configuration is created and registered with the theme provider before any
        // panel exists; the same instance is later handed to the board panel.
        final BoardConfig boardConfig = deps.boardFactory.create();
        deps.themeProvider.register(boardConfig);

        // The background is added first, so every panel added after it draws on top; setFillParent
        // makes it track the stage size.
        Texture texture = AssetLoader.load(logger, deps.assetManager, "background.jpg", Texture.class);
        background = new Image(texture);
        background.setFillParent(true);
        addActor(background);

        // The board view is built for the dimension passed in and registered with its provider, so
        // the provider and this screen hold the same instance.
        boardView = deps.boardViewFactory.create(dimension);
        deps.boardViewProvider.register(boardView);

        {
            MenuDependencies d = deps.menuDependencies;
            // The board panel gets this screen as its callbacks, together with the viewport, board
            // view and board config; each menu dependency is read from its provider at this point.
            boardPanel = new BoardPanel(d.buttons.get(), d.dimension.get(),
                    d.boardStyle.get(), d.sizing.get(), d.gameLayout.get(),
                    d.offFlag.get(), d.onFlag.get(), d.gameInfo.get(),
                    this, viewport, boardView, boardConfig);
            register(boardPanel);
        }

        {
            OptionsDependencies d = deps.optionsDependencies;
            menuPanel = new OptionsMenu(d.localizer.get(), d.buttons.get(), d.storeChannel.get(),
                    d.rateActions.get(), d.gameMode.get(), d.onlineSupport.get(), d.options.get(),
                    d.nightModeSupport.get(), d.shareOption.get(), d.nightMode.get(), this, viewport);
            // updateVolumeLabel writes to menuPanel.volumeButton, so it can only run after
            // menuPanel is assigned; it sets the label to the current sound state before the menu
            // is ever shown.
            updateVolumeLabel();
            register(menuPanel);
        }

        {
            OnlineDependencies d = deps.onlineDependencies;
            onlinePanel = new OnlineMenu(d.localizer.get(), d.buttons.get(), this, viewport);
            register(onlinePanel);
        }

        {
            TimerDependencies d = deps.timerDependencies;
            newGamePanel = new TimerMenu(d.localizer.get(), d.buttons.get(), this, viewport);
            register(newGamePanel);
        }

        // Unlike the other panels, the one-player menu comes from menuFactory rather than being
        // constructed here.
        onePlayerPanel = deps.menuFactory.create(this, viewport);
        register(onePlayerPanel);

        {
            TwoPlayerDependencies d = deps.twoPlayerDependencies;
            d.config.get();
            twoPlayerPanel = new TwoPlayerMenu(d.localizer.get(), d.buttons.get(), this, viewport);
            register(twoPlayerPanel);
        }

        {
            // The save/load menu takes its provider from the shared providerHolder.
            saveLoadPanel = new SaveLoadMenu(deps.providerHolder.provider.get(), this, viewport);
            register(saveLoadPanel);
        }

        {
            AssetsHolder d = deps.assets;
            // The splash gets its logger factory and asset manager from the assets holder, not
            // from the top-level fields of Dependencies.
            splashPanel = new SplashScreen(d.loggerFactory.get(), d.assetManager.get(), viewport,
                    deps.splashConfig);
            register(splashPanel);
        }

        // The tutorial panel exists only when options are enabled; otherwise the field stays null
        // and showTutorial is not reached from start.
        if (deps.options.enabled) {
            tutorialPanel = deps.options.tutorial.create();
            register(tutorialPanel);
        } else {
            tutorialPanel = null;
        }

        // The inherited initialized flag is set only after every panel has been created and
        // registered.
        initialized = true;

        // Two handlers built by StateChangeHandler around this screen are posted, one for
        // GameStateChanged and one for SurrenderRequested; the latter is the event surrender()
        // posts when it succeeds.
        deps.eventBus.post(ScreenFactory.create(GameStateChanged.class,
                StateChangeHandler.create(this)));
        deps.eventBus.post(ScreenFactory.create(SurrenderRequested.class,
                StateChangeHandler.create(this)));
    }

    /**
     * Holder for every collaborator the screen uses; its constructor only copies arguments into
     * fields and checks none of them. Callers must follow the parameter order, which differs from
     * the field order in places: the coordinate listener comes before the board view provider, and
     * the dispatcher before the splash config.
     */
    public static final class Dependencies<TYPE extends GameRules, COORD extends Coordinate,
            DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
        final AnalyticsTracker analytics;
        final BoardView.Factory<TYPE, COORD, DIM> boardViewFactory;
        final Provider<BoardView<TYPE, COORD, DIM>> boardViewProvider;
        final CoordinateListener<COORD> coordinateListener;
        final Provider<Theme> themeProvider;
        final MoveValidator<TYPE, COORD, DIM, MOVE> moveValidator;
        final GameSession<TYPE, COORD, DIM, MOVE> gameSession;
        final GameStateManager<TYPE, COORD, DIM, MOVE> gameStateManager;
        final GameRecord<TYPE, COORD, DIM, MOVE> gameRecord;
        final TurnScheduler<TYPE, COORD, DIM, MOVE> turnScheduler;
        final TurnFlow<TYPE, COORD, DIM, MOVE> turnFlow;
        final AiController<TYPE, COORD, DIM, MOVE> aiController;
        final BoardStyles<TYPE, COORD, DIM> boardStyles;
        final BoardFactory boardFactory;
        final EventBus<GameEvent> eventBus;
        final EventBus<GameStateEvent> stateEventBus;
        final SoundSettings soundSettings;
        final AssetsHolder assets;
        final MenuDependencies menuDependencies;
        final OptionsDependencies optionsDependencies;
        final OnlineDependencies onlineDependencies;
        final SettingsStore settings;
        final TimerDependencies timerDependencies;
        final MenuFactory menuFactory;
        @SuppressWarnings("unused")
        private final RestoreHelper restoreHelper;
        final TwoPlayerDependencies twoPlayerDependencies;
        final ProviderHolder providerHolder;
        final PlayGamesApi playGames;
        final SplashConfig splashConfig;
        final GameDispatcher gameDispatcher;
        final LoggerFactory loggerFactory;
        final AssetManager assetManager;
        final Overlays overlays;
        final TwoPlayerBoardGameSettings defaultSettings;
        final BackPressHandler backPressHandler;
        final Options options;
        final Preferences preferences;
        final DimensionProvider<COORD, DIM> dimensionProvider;
        private final InputSettings inputSettings;

        public Dependencies(AnalyticsTracker analytics,
                            BoardView.Factory<TYPE, COORD, DIM> boardViewFactory,
                            CoordinateListener<COORD> coordinateListener,
                            Provider<BoardView<TYPE, COORD, DIM>> boardViewProvider,
                            Provider<Theme> themeProvider,
                            MoveValidator<TYPE, COORD, DIM, MOVE> moveValidator,
                            GameSession<TYPE, COORD, DIM, MOVE> gameSession,
                            GameStateManager<TYPE, COORD, DIM, MOVE> gameStateManager,
                            GameRecord<TYPE, COORD, DIM, MOVE> gameRecord,
                            TurnScheduler<TYPE, COORD, DIM, MOVE> turnScheduler,
                            TurnFlow<TYPE, COORD, DIM, MOVE> turnFlow,
                            AiController<TYPE, COORD, DIM, MOVE> aiController,
                            BoardStyles<TYPE, COORD, DIM> boardStyles,
                            BoardFactory boardFactory,
                            EventBus<GameEvent> eventBus,
                            EventBus<GameStateEvent> stateEventBus,
                            SoundSettings soundSettings,
                            AssetsHolder assets,
                            MenuDependencies menuDependencies,
                            OptionsDependencies optionsDependencies,
                            OnlineDependencies onlineDependencies,
                            SettingsStore settings,
                            TimerDependencies timerDependencies,
                            MenuFactory menuFactory,
                            RestoreHelper restoreHelper,
                            TwoPlayerDependencies twoPlayerDependencies,
                            ProviderHolder providerHolder,
                            PlayGamesApi playGames,
                            GameDispatcher gameDispatcher,
                            SplashConfig splashConfig,
                            LoggerFactory loggerFactory,
                            AssetManager assetManager,
                            Overlays overlays,
                            TwoPlayerBoardGameSettings defaultSettings,
                            BackPressHandler backPressHandler,
                            Options options,
                            Preferences preferences,
                            DimensionProvider<COORD, DIM> dimensionProvider,
                            InputSettings inputSettings) {
            this.analytics = analytics;
            this.boardViewFactory = boardViewFactory;
            this.boardViewProvider = boardViewProvider;
            this.coordinateListener = coordinateListener;
            this.themeProvider = themeProvider;
            this.moveValidator = moveValidator;
            this.gameSession = gameSession;
            this.gameStateManager = gameStateManager;
            this.gameRecord = gameRecord;
            this.turnScheduler = turnScheduler;
            this.turnFlow = turnFlow;
            this.aiController = aiController;
            this.boardStyles = boardStyles;
            this.boardFactory = boardFactory;
            this.eventBus = eventBus;
            this.stateEventBus = stateEventBus;
            this.soundSettings = soundSettings;
            this.assets = assets;
            this.menuDependencies = menuDependencies;
            this.optionsDependencies = optionsDependencies;
            this.onlineDependencies = onlineDependencies;
            this.settings = settings;
            this.timerDependencies = timerDependencies;
            this.menuFactory = menuFactory;
            this.restoreHelper = restoreHelper;
            this.twoPlayerDependencies = twoPlayerDependencies;
            this.providerHolder = providerHolder;
            this.playGames = playGames;
            this.gameDispatcher = gameDispatcher;
            this.splashConfig = splashConfig;
            this.loggerFactory = loggerFactory;
            this.assetManager = assetManager;
            this.overlays = overlays;
            this.defaultSettings = defaultSettings;
            this.backPressHandler = backPressHandler;
            this.options = options;
            this.preferences = preferences;
            this.dimensionProvider = dimensionProvider;
            this.inputSettings = inputSettings;
        }
    }

    /**
     * The board panel is pushed first, so it is the bottom of the stack that every
     * popTo(boardPanel) returns to.
     */
    public final void start() {
        push(boardPanel);
        GameSession<TYPE, COORD, DIM, MOVE> session = context.gameSession;
        BoardSession board = session.board;
        GameDispatcher dispatcher = session.dispatcher;
        // The started flag makes SessionStart go out at most once per board session, even if start
        // runs again on the same session.
        if (!board.started) {
            board.started = true;
            dispatcher.post(SessionStart.create(board));
        }
        // The modified flag is cleared before any game is set up here, whether it is then restored
        // or freshly started.
        session.board.modified = false;
        // A game with the default settings and no match id, match data or manual reload is created
        // first, so a game is in place before the autosave is tried.
        context.gameStateManager.newGame(context.defaultSettings, null, null, false);
        GameStateManager<TYPE, COORD, DIM, MOVE> manager = context.gameStateManager;
        // The autosave is used only when it exists, is not a network game and restore returns
        // true. Otherwise newGame runs, which itself does nothing when the current settings are of
        // network type.
        TwoPlayerBoardGameState state = manager.storage.load("autosave");
        if (state != null && state.getGameSettings().getType() != GameSettingsType.NETWORK
                && manager.restore(state, null)) {
            refreshView();
        } else {
            newGame();
        }
        // The preference key is set before the tutorial is pushed, so the tutorial shows on the
        // first start only and never again once the key exists.
        if (context.options.enabled && !context.preferences.contains("tutorial_shown")) {
            context.preferences.set("tutorial_shown");
            showTutorial();
        }
        // The splash is shown over the board, and the startup action is scheduled on the
        // dispatcher with a 0.1 delay instead of running at once.
        splashPanel.show(this, context.gameDispatcher, SplashCallbacks.create());
        context.gameDispatcher.postDelayed(StartupAction.create(this), 0.1f);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back pops one panel when any menu is above the board, and goes to the back-press handler
        // when the board is on top. In both cases it returns true so the key is consumed; every
        // other key returns false.
        if (keycode == Input.Keys.BACK) {
            if (peekTop() != boardPanel) {
                pop();
            } else {
                context.backPressHandler.onBackPressed();
            }
            return true;
        }
        return false;
    }

    @Override
    public void backToGame() {
        // Does nothing when the board is already on top; otherwise it releases the board shot,
        // clears the move selection and pops every panel above the board.
        if (peekTop() != boardPanel) {
            disposeBoardShot();
            context.moveValidator.clearSelection();
            popTo(boardPanel);
        }
    }

    /**
     * The menu opens only from the board. Opening it pauses the board session, so play does not
     * continue behind the menu; the board back on top lets it run again.
     */
    @Override
    public void openMenu() {
        if (peekTop() != boardPanel) {
            return;
        }
        disposeBoardShot();
        context.moveValidator.session.board.paused = true;
        push(menuPanel);
    }

    @Override
    protected void onBackOnTop(MenuScreen top) {
        // This undoes the pause set in openMenu whenever the board becomes top again, whichever
        // panel was popped to get there.
        if (top == boardPanel) {
            context.moveValidator.session.board.paused = false;
        }
    }

    @Override
    public void openOnlineMenu() {
        // Unlike openMenu, this pushes without checking which panel is on top.
        push(onlinePanel);
    }

    @Override
    public void quickMatch() {
        // The request goes out only while the online panel is on top; QuickMatchRequested is
        // posted before the playGames call.
        if (peekTop() != onlinePanel) {
            return;
        }
        context.eventBus.post(new QuickMatchRequested());
        context.playGames.quickMatch();
    }

    @Override
    public void showLeaderboard(LeaderboardId leaderboardId) {
        // Analytics is logged first, then LeaderboardSubmitted is posted with the id, then the
        // leaderboard is shown.
        analytics.logEvent("GameServices Leaderboard");
        context.eventBus.post(new LeaderboardSubmitted(leaderboardId));
        context.playGames.showLeaderboard(leaderboardId);
    }

    @Override
    public void openOnePlayerMenu() {
        // The one-player panel is loaded with the current settings only when they are one-player
        // settings; otherwise it keeps the values it already held.
        TwoPlayerBoardGameSettings settings = context.settings.current();
        if (settings.getType() == GameSettingsType.ONE_PLAYER) {
            onePlayerPanel.setSettings(settings);
        }
        push(onePlayerPanel);
    }

    @Override
    public void openTwoPlayerMenu() {
        // The two-player panel works the same way: it takes the current settings only when they
        // are of the two-player type.
        TwoPlayerBoardGameSettings settings = context.settings.current();
        if (settings.getType() == GameSettingsType.TWO_PLAYER) {
            twoPlayerPanel.setSettings(settings);
        }
        push(twoPlayerPanel);
    }

    private void updateVolumeLabel() {
        // Maps the sound state to the VOLUME_ON or VOLUME_OFF glyph text on the options menu's
        // volume button.
        boolean volumeOn = context.soundSettings.isOn();
        String newVolumeText = volumeOn ? ButtonText.VOLUME_ON.toString()
                : ButtonText.VOLUME_OFF.toString();
        menuPanel.volumeButton.setText(newVolumeText);
    }

    /**
     * Volume, undo and the other guarded actions first ask the overlays whether they are blocked;
     * when they are, they show the blocked notice and the action does nothing.
     */
    @Override
    public void toggleVolume() {
        if (context.overlays.isBlocked()) {
            context.overlays.showBlocked(this);
        } else {
            // The label is refreshed right after the toggle, so it always shows the new state.
            context.soundSettings.toggle();
            updateVolumeLabel();
        }
    }

    @Override
    public void closeMenu() {
        // Pops only the top panel; if the board becomes top, onBackOnTop unpauses it.
        pop();
    }

    @Override
    public void undo() {
        if (context.overlays.isBlocked()) {
            context.overlays.showBlocked(this);
        } else {
            // MenuOpened is posted whenever the overlays allow undo, even if the undo is then
            // refused.
            context.eventBus.post(new MenuOpened());
            TurnScheduler<TYPE, COORD, DIM, MOVE> scheduler = context.turnScheduler;
            GameSetup setup = scheduler.setups.current();
            boolean undone;
            // Undo is refused for network games and while the current session is busy; in both
            // cases the view is not refreshed.
            if (setup.settings.getType() == GameSettingsType.NETWORK) {
                undone = false;
            } else if (scheduler.sessions.current().isBusy()) {
                undone = false;
            } else if (scheduler.turns.isPlayerTurn()) {
                if (scheduler.history.undo()) {
                    while (!scheduler.turns.isPlayerTurn()) {
                        if (!scheduler.history.undo()) {
                            scheduler.turnDriver.resume();
                            break;
                        }
                    }
                    scheduler.undoListener.onUndo();
                    scheduler.sessions.current().modified = true;
                    undone = true;
                } else {
                    undone = false;
                }
            } else if (!scheduler.history.undo()) {
                undone = false;
            } else {
                setup.firstPlayer.cancelMove();
                setup.secondPlayer.cancelMove();
                scheduler.undoListener.onUndo();
                scheduler.sessions.current().modified = true;
                undone = true;
            }
            // The view is refreshed only when at least one move was undone.
            if (undone) {
                refreshView();
            }
        }
    }

    private void disposeBoardShot() {
        // Releases the pixmap if one is held; a GdxRuntimeException from dispose is caught so
        // leaving the board or disposing the screen goes on.
        if (backgroundPixmap != null) {
            try {
                backgroundPixmap.dispose();
            } catch (GdxRuntimeException e) {
            }
        }
    }

    private void startGame(TwoPlayerBoardGameSettings settings, String matchId, TurnData matchData,
                           boolean manualReload) {
        // Every game start returns to the board, posts PromoScreen and clears the selection before
        // the manager builds the game, then refreshes the view. matchId and matchData are null for
        // local games; onTurn passes them for online ones.
        popTo(boardPanel);
        context.eventBus.post(new PromoScreen());
        context.moveValidator.clearSelection();
        context.gameStateManager.newGame(settings, matchId, matchData, manualReload);
        refreshView();
    }

    @Override
    public void startNewGame(TwoPlayerBoardGameSettings settings) {
        // Local new games carry no match id, no match data and manualReload false.
        startGame(settings, null, null, false);
    }

    @Override
    public void dispose() {
        // The board shot is released before the inherited disposal runs.
        disposeBoardShot();
        super.dispose();
    }

    @Override
    public void newGame() {
        // A network game is never restarted from here; the call does nothing while the current
        // settings are of network type.
        if (context.settings.current().getType() != GameSettingsType.NETWORK) {
            startNewGame(context.settings.current());
        }
    }

    @Override
    public void resetGame() {
        // Unlike newGame, there is no network check, and manualReload is passed as true.
        startGame(context.settings.current(), null, null, true);
    }

    private void openSavedGames(boolean save) {
        // Saving and loading open only while the options menu is on top.
        if (peekTop() != menuPanel) {
            return;
        }
        analytics.logEvent("GameServices Save/Load Game");
        PlayGamesApi playGames = context.playGames;
        GameRecord<TYPE, COORD, DIM, MOVE> record = context.gameRecord;
        GameSetup setup = record.setups.current();
        // Builds the label shown for the saved game. In two-player mode with one-player settings,
        // a human side named Red and 12 moves in history give "Red VS Computer. Moves: 12"; in
        // one-player mode the label starts with the difficulty's star description, and with
        // two-player settings it starts with "2 Players".
        StringBuilder name = new StringBuilder();
        if (record.mode == GameMode.ONE_PLAYER) {
            name.append(setup.settings.getDifficulty().getStarDescription());
        } else if (record.mode == GameMode.TWO_PLAYER) {
            if (setup.settings.getType() == GameSettingsType.ONE_PLAYER) {
                GameSide human = setup.settings.getHumanSide();
                String side = record.sideNames.nameOf(human);
                name.append(side).append(" VS Computer");
            } else if (setup.settings.getType() == GameSettingsType.TWO_PLAYER) {
                name.append("2 Players");
            }
        }
        name.append(". Moves: ").append(record.history.moves().size());
        // The current game is exported to bytes for both save and load, since the same
        // SavedGameData is used either way.
        byte[] data = record.exporter.export();
        SavedGameData savedGame = new SavedGameData(name.toString(), data, pendingState);
        // The last argument is true for a load. A loaded game comes back through loadGameData with
        // no turn data, so it is restored as a local game.
        playGames.saveOrLoadGame(savedGame, CoordinateSaver.create(this),
                loaded -> loadGameData(loaded.data, null), !save);
    }

    private boolean loadGameData(byte[] data, TurnData turnData) {
        // Returns true only when deserialization yields a state and the manager restores it; a
        // null state or a failed restore logs and posts GameLoadFailed. data must not be null,
        // since its length is logged first.
        boolean loaded = false;
        GameStateManager<TYPE, COORD, DIM, MOVE> manager = context.gameStateManager;
        manager.log.log("Attempt to load game data with size: " + data.length);
        @SuppressWarnings("unchecked")
        TwoPlayerBoardGameState<COORD, DIM, MOVE> state = manager.serializer.deserialize(data);
        if (state != null) {
            loaded = manager.restore(state, turnData);
        }
        if (loaded) {
            // The view is refreshed before returning to the board, so the board shows the restored
            // game as soon as it is on top.
            refreshView();
            backToGame();
            context.eventBus.post(new GameLoaded());
        } else {
            logger.log("Game failed to load.");
            context.eventBus.post(new GameLoadFailed());
        }
        return loaded;
    }

    @Override
    public void loadGame() {
        openSavedGames(false);
    }

    @Override
    public void saveGame() {
        openSavedGames(true);
    }

    @Override
    public void openNewGameMenu() {
        push(newGamePanel);
    }

    @Override
    public void playOnline() {
        // The online actions here and in showInvitations act only while the online panel is on
        // top.
        if (peekTop() != onlinePanel) {
            return;
        }
        analytics.logEvent("GameServices Play Online");
        context.playGames.showPlayOnline();
    }

    @Override
    public void showInvitations() {
        if (peekTop() != onlinePanel) {
            return;
        }
        analytics.logEvent("GameServices Match Invitations");
        context.playGames.showInvitations();
    }

    /**
     * A surrender is applied only while the game is running, and it is always for the local
     * player, the human side of the current settings. Otherwise SurrenderAborted is posted.
     */
    @Override
    public void surrender() {
        TurnFlow<TYPE, COORD, DIM, MOVE> flow = context.turnFlow;
        GameSession<TYPE, COORD, DIM, MOVE> session = flow.session;
        boolean success;
        if (session.progress.isRunning()) {
            BoardSession board = session.board;
            // The side surrendered comes from the current settings, not from whose turn it is.
            board.game.surrenderForSide(context.settings.current().getHumanSide());
            success = true;
        } else {
            success = false;
        }
        if (success) {
            flow.events.post(new SurrenderRequested());
        } else {
            flow.events.post(new SurrenderAborted());
        }
    }

    @Override
    public void rematch() {
        // Unlike quickMatch, rematch checks no panel and always posts RematchRequested and calls
        // playGames.
        context.eventBus.post(new RematchRequested());
        context.playGames.rematch();
    }

    @Override
    public void showAllLeaderboards() {
        analytics.logEvent("GameServices All Leaderboards");
        context.eventBus.post(new AllLeaderboardsRequested());
        context.playGames.showAllLeaderboards();
    }

    @Override
    public void showTutorial() {
        // start calls this only when options are enabled, the only case in which tutorialPanel is
        // set.
        push(tutorialPanel);
    }

    /**
     * The indicator, the dimension, the panel's state and then the style are reapplied from the
     * current providers. Call this after any change to the game state so the board matches it. A
     * network game offers surrender in place of undo and restart.
     */
    final void refreshView() {
        refreshIndicator();
        logger.log("Refresh view");
        // The view and the panel layout take the same dimension from the provider; the cast
        // requires the DIM value to also be a Dimension.
        DIM dimension = context.dimensionProvider.get();
        boardView.setDimension(dimension);
        boardPanel.updateLayout((Dimension) dimension);
        // Not running gives ENDED; a running network game gives SURRENDERED; any other running
        // game gives PLAYING.
        boardPanel.setState(!context.gameSession.progress.isRunning() ? BoardPanel.GameState.ENDED
                : context.settings.current().getType() == GameSettingsType.NETWORK
                ? BoardPanel.GameState.SURRENDERED : BoardPanel.GameState.PLAYING);
        // The style is applied last, after the dimension and state, and ViewRefreshed is posted
        // once all of it is done.
        boardView.setStyle(context.boardStyles.current());
        context.eventBus.post(new ViewRefreshed());
    }

    final void refreshIndicator() {
        // When the current online state is active, the indicator shows THINKING while the current
        // AI thinks and IDLE otherwise; when it is not active, the indicator is hidden.
        if (context.turnFlow.online.current().isActive()) {
            AiController<TYPE, COORD, DIM, MOVE> aiController = context.aiController;
            boolean thinking = aiController.current().isThinking();
            if (thinking) {
                boardPanel.setIndicator(BoardPanel.IndicatorState.THINKING);
            } else {
                boardPanel.setIndicator(BoardPanel.IndicatorState.IDLE);
            }
        } else {
            boardPanel.setIndicator(BoardPanel.IndicatorState.HIDDEN);
        }
    }

    /**
     * Maps a screen point to the tile under it. It returns false at once unless the board panel is
     * on top, and otherwise returns whether a tile was hit. The callback runs when a tile was hit,
     * or always when requireListener is true; in that case it may get a null coordinate.
     */
    private boolean handleBoardTouch(float screenX, float screenY, TouchCallback<COORD, Rect> callback,
                                     boolean requireListener) {
        COORD touchedSquare = null;
        if (peekTop() != boardPanel) {
            return false;
        }

        Vector2 localPoint = boardView.screenToLocalCoordinates(new Vector2(screenX, screenY));

        // When conversion yields NaN, no tile is looked up; the callback can still run with the
        // NaN point if requireListener is true.
        if (!Float.isNaN(localPoint.x) && !Float.isNaN(localPoint.y)) {
            Rect targetPoint = Rect.of(localPoint.x, localPoint.y);
            // The hit area starts at the board position minus its padding and measures the board
            // size plus padding on both sides, divided by scale. For example, width 800, padX 20
            // and scale 2 give a hit width of (800 + 40) / 2 = 420.
            Vector2 origin = boardView.parentToLocalCoordinates(new Vector2(
                    boardView.getX() - boardView.getPadX(), boardView.getY() - boardView.getPadY()));
            // The hit area includes the padding around the board.
            if (Bounds.of(Rect.of(origin.x, origin.y),
                    Size.of((boardView.getWidth() + boardView.getPadX() * 2.0f) / boardView.scale,
                            (boardView.getHeight() + boardView.getPadY() * 2.0f) / boardView.scale))
                    .contains(targetPoint)) {
                touchedSquare = boardView.coordinateAt(targetPoint);
            }
        }

        if (requireListener || touchedSquare != null) {
            callback.onTouch(touchedSquare, Rect.of(localPoint.x, localPoint.y));
        }

        return touchedSquare != null;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        // zoom, pinch and pan return false, so these gestures are never consumed here.
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
        // The pinch end action is scheduled on the dispatcher with a 0.5 delay rather than run at
        // once.
        context.gameDispatcher.postDelayed(PinchEndAction.create(this), 0.5f);
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        // The pan end action is scheduled with the same 0.5 delay; false still leaves the pan stop
        // unconsumed.
        context.gameDispatcher.postDelayed(PanEndAction.create(this), 0.5f);
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if (inputLocked) {
            return false;
        }

        // Scale and start position are recorded before the hit test, so fling later uses this
        // touch's position even when it missed the board.
        scale = boardView.scale;
        inputLocked = false;
        touchStartX = x;
        touchStartY = y;

        // This gesture touchDown passes requireListener false, so the listener hears about it only
        // when a tile was hit.
        return handleBoardTouch(x, y,
                (coordinate, localPoint) -> context.coordinateListener.onTouchDown(coordinate, localPoint), false);
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        if (inputLocked) {
            return false;
        }

        // The tap count goes to TapAction, which runs only when a tile was hit.
        return handleBoardTouch(x, y, new TapAction(this, count), false);
    }

    @Override
    public boolean longPress(float x, float y) {
        if (inputLocked) {
            return false;
        }

        return handleBoardTouch(x, y, new LongPressAction(this), false);
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if (inputLocked) {
            return false;
        }

        // The hit test uses the touch start, not the fling's end, because the fling callback has
        // no position.
        return handleBoardTouch(touchStartX, touchStartY, new FlingAction(this, velocityX, velocityY),
                false);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (inputLocked) {
            return false;
        }

        // The raw touchDown reports a board hit to the listener and consumes it; a miss falls
        // through to the stage so panels still get the touch.
        final boolean result = handleBoardTouch(x, y,
                (coordinate, localPoint) -> context.coordinateListener.onTouchDown(coordinate, localPoint),
                false);

        if (result) {
            return true;
        }

        return super.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (inputLocked) {
            return false;
        }

        // DragMoved is posted for every unlocked drag, whether or not it is over the board.
        context.stateEventBus.post(new DragMoved(screenX, screenY));

        // With requireListener true, the drag action runs even off the board with a null
        // coordinate; a miss still passes the event on to the stage.
        if (!handleBoardTouch(screenX, screenY, new TouchDragAction(this), true)) {
            return super.touchDragged(screenX, screenY, pointer);
        }

        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (inputLocked) {
            return false;
        }

        // touchUp follows the same rule: the release action always runs, and the stage gets the
        // event only when no tile was hit.
        if (!handleBoardTouch(screenX, screenY, new TouchUpAction(this), true)) {
            return super.touchUp(screenX, screenY, pointer, button);
        }

        return true;
    }

    @Override
    public void onTurn(TurnData data, boolean ignoreId) {
        String id = data.id;
        TurnFlow<TYPE, COORD, DIM, MOVE> flow = context.turnFlow;
        Object matchAction;
        // A turn for another match is dropped unless ignoreId is set. The comparison is null-safe,
        // and with no action chosen nothing below runs.
        if (!ignoreId && !com.google.common.base.Objects.equal(id, flow.matches.currentId())) {
            matchAction = null;
        } else if (data.payload == null) {
            flow.log.log("Start a new online game with id %s", id);
            GameSide humanSide = GameSide.FIRST;
            TimeConstraints constraints = TimeConstraints.TIME_10;
            flow.events.post(new OnlineGameStarted(data.inviter));
            TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.online(humanSide, constraints);
            matchAction = new OnlineStart(settings, id, data);
        } else if (!com.google.common.base.Objects.equal(id, flow.matches.currentId())) {
            flow.log.log("Online match is not the current match. Reload");
            matchAction = new OnlineReload(data.payload, data);
        } else {
            flow.log.log("Online match is the current match. Perform new moves.");

            flow.log.log("Received data from network player.");

            // Same match: the payload is deserialized and, if that fails, NetworkDataMissing is
            // posted and no move is applied.
            TwoPlayerBoardGameState<COORD, DIM, MOVE> state = flow.serializer.deserialize(data.payload);
            if (state == null) {
                flow.log.log("Fail to get data from network");
                flow.events.post(new NetworkDataMissing());
            } else {
                boolean success = true;
                List newMoves = new ArrayList<>();
                // Moves past the local history length count as new. For example, 10 local moves
                // and 12 merged moves give indices 10 and 11 to the move handler.
                List receivedMoves = flow.moveMerger.merge(state.getMoves(), state.getExtraMovesInfo());
                for (int i = flow.record.history.moves().size(); i < receivedMoves.size(); i++) {
                    newMoves.add(receivedMoves.get(i));
                }
                // With no new moves, only the match data and time profile are updated, and the
                // result still counts as accepted.
                if (newMoves.isEmpty()) {
                    flow.log.log("Network update doesn't have new moves.");
                    flow.updateMatch(data);
                    flow.session.applyTimeProfile(state.getTimeProfile());
                } else {
                    flow.log.log("Network player will handle move %s", newMoves);
                    // The time profile and match data are applied only after the opponent's moves
                    // are accepted; a rejected batch changes neither and posts MoveRejected.
                    boolean accepted = flow.moveHandler.handleMoves(flow.matches.opponent(), data.id, newMoves);
                    if (accepted) {
                        flow.session.applyTimeProfile(state.getTimeProfile());
                        flow.updateMatch(data);
                    } else {
                        flow.log.log("Network player made an invalid move!");
                        success = false;
                    }
                }
                if (success) {
                    flow.events.post(new MoveAccepted());
                } else {
                    flow.events.post(new MoveRejected());
                }
            }
            // The same-match branch always ends in OnlineNoop, even after missing data, so the
            // screen returns to the board.
            matchAction = new OnlineNoop();
        }

        // Only here is the chosen action carried out: OnlineStart starts a game with the match id
        // and data, OnlineReload loads the payload and posts ReloadSucceeded or ReloadFailed, and
        // OnlineNoop returns to the board.
        if (matchAction instanceof OnlineStart) {
            OnlineStart action = (OnlineStart) matchAction;
            startGame(action.settings, action.matchId, action.match, false);
        } else if (matchAction instanceof OnlineReload) {
            OnlineReload action = (OnlineReload) matchAction;
            boolean success = loadGameData(action.data, action.match);
            if (success) {
                context.eventBus.post(new ReloadSucceeded());
            } else {
                context.eventBus.post(new ReloadFailed());
            }
        } else if (matchAction instanceof OnlineNoop) {
            backToGame();
        }
    }

    static void postStartupEvent(GameScreen screen) {
        // Static helpers that act on the screen passed in, through its package-visible context and
        // fields.
        screen.context.eventBus.post(new GameStarted());
    }

    static void onGameSaved(GameScreen screen) {
        // The board goes back on top before GameSaved is posted.
        screen.backToGame();
        screen.context.eventBus.post(new GameSaved());
    }

    static void unlockAfterPan(GameScreen screen) {
        // Clears the input lock; unlockAfterPinch below does the same.
        screen.inputLocked = false;
    }

    static void unlockAfterPinch(GameScreen screen) {
        screen.inputLocked = false;
    }

    // The direction is computed but not used.
    static void flingDirection(float velocityX, float velocityY) {
        // Horizontal wins only when its speed is strictly larger, so ties count as vertical. For
        // example, (3, -3) gives vertical, and since -3 is not above zero the result is UP.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0.0f) {
                Direction direction = Direction.RIGHT;
            } else {
                Direction direction = Direction.LEFT;
            }
        } else if (velocityY > 0.0f) {
            Direction direction = Direction.DOWN;
        } else {
            Direction direction = Direction.UP;
        }
    }

    static void dragAt(GameScreen screen, Rect point) {
        // Forwards the drag point to the coordinate listener without a coordinate; releaseAt does
        // the same for a release.
        screen.context.coordinateListener.onDrag(point);
    }

    static void releaseAt(GameScreen screen, Rect point) {
        screen.context.coordinateListener.onRelease(point);
    }

}
