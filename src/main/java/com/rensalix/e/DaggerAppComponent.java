/*
 * Wires the app's objects by hand through Dagger's runtime helpers. The launcher sets a
 * ContextModule on the Builder, builds, then calls the AppComponent methods. initialize only
 * installs providers, and DoubleCheck wraps the shared ones, so each is built on its first get and
 * the same instance comes back afterwards. That makes the event bus, analytics tracker, ad holder
 * and controller, game engine and Play Games client shared, and the engine and client post to the
 * one bus. Methods such as adsSettings or linkHandler build a new object per call. The game
 * screen's dependencies reach GameApplication as a supplier, so they are built when it calls that
 * supplier, not here.
 */
package com.rensalix.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.rensalix.GameMode;
import com.rensalix.Promotion;
import com.rensalix.aa.BoardTouchListener;
import com.rensalix.ae.LocaleFactory;
import com.rensalix.ae.LocaleModule;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.ar.AssetManifest;
import com.rensalix.b.AdConfig;
import com.rensalix.b.AdController;
import com.rensalix.b.AdsSettings;
import com.rensalix.bg.PromotionDialog;
import com.rensalix.board.BoardFactory;
import com.rensalix.board.BoardView;
import com.rensalix.boardapi.BoardRenderer;
import com.rensalix.board.style.BoardStyle;
import com.rensalix.buttons.ButtonFactory;
import com.rensalix.common.provider.Provider;
import com.rensalix.config.DifficultyLevels;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.GameStateChanged;
import com.rensalix.event.GameStateEvent;
import com.rensalix.event.ScreenEvent;
import com.rensalix.event.ScreenFactory;
import com.rensalix.gameplay.GameApplication;
import com.rensalix.gameplay.GameScreen;
import com.rensalix.gameplay.Overlays;
import com.rensalix.gameplay.RestoreHelper;
import com.rensalix.gamestate.GameStateAdapter;
import com.rensalix.geometry.Ratio;
import com.rensalix.injection.AppModule;
import com.rensalix.injection.BoardModule;
import com.rensalix.injection.BoardRendererProvider;
import com.rensalix.injection.BoardConfigProvider;
import com.rensalix.injection.DefaultAssetProvider;
import com.rensalix.injection.LanguageScaleProvider;
import com.rensalix.injection.PlayerModeProvider;
import com.rensalix.injection.SplashImageProvider;
import com.rensalix.input.InputSettings;
import com.rensalix.localization.Localizer;
import com.rensalix.localization.LocalizationSettings;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.logic.GameEngine;
import com.rensalix.menu.AssetsHolder;
import com.rensalix.menu.BoardPanel;
import com.rensalix.menu.DifficultyMenu;
import com.rensalix.menu.MenuDependencies;
import com.rensalix.menu.OnlineDependencies;
import com.rensalix.menu.OptionsDependencies;
import com.rensalix.menu.OptionsMenu;
import com.rensalix.menu.ProviderHolder;
import com.rensalix.menu.ProviderHolderFactory;
import com.rensalix.menu.Sizing;
import com.rensalix.menu.TimerDependencies;
import com.rensalix.menu.Toggle;
import com.rensalix.menu.TwoPlayerDependencies;
import com.rensalix.navigation.LinkHandler;
import com.rensalix.navigation.RateActions;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.pieces.PieceType;
import com.rensalix.platform.Preferences;
import com.rensalix.playgames.GooglePlayGamesClient;
import com.rensalix.playgames.LeaderboardIdMap;
import com.rensalix.playgames.LeaderboardMapProvider;
import com.rensalix.playgames.OnlineMatchController;
import com.rensalix.playgames.SnapshotHelper;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;
import com.rensalix.playgames.leaderboard.LeaderboardRegistry;
import com.rensalix.playgames.leaderboard.RemoteLeaderboard;
import com.rensalix.playgames.leaderboard.SortOrder;
import com.rensalix.rendering.RenderStyle;
import com.rensalix.rules.GameRules;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.signin.ActivityState;
import com.rensalix.sound.SoundSettings;
import com.rensalix.store.StoreChannel;
import com.rensalix.tasks.EventLogger;
import com.rensalix.theme.Theme;

import java.util.Locale;
import java.util.concurrent.Executor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The composition root: builds what the launcher takes, one instance each where the app shares
 * it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * context() and activity() read this on every call, so it must hold an Activity for anything
   * that reaches activity().
   */
  private final ContextModule contextModule;

  /**
   * One instance is passed to each injection provider built below.
   */
  private final AppModule appModule = new AppModule();

  /**
   * One factory hands out the loggers of every object built here.
   */
  private final LoggerFactory loggerFactory = new LoggerFactory();

  /**
   * The online match controller and GameApplication get this same holder, so the controller sees
   * whatever sink is registered in it.
   */
  private final Provider<MatchTurnSink> matchTurnSinkProvider = new Provider<>();

  /**
   * Not wrapped in DoubleCheck, so each get goes straight to the LocaleFactory.
   */
  private javax.inject.Provider<Locale> localeProvider;

  /**
   * These fields stay null until initialize assigns them; each is wrapped in DoubleCheck, so every
   * get returns one shared instance.
   */
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<EventBus<GameEvent>> eventBusProvider;

  private javax.inject.Provider<AdHolder> adHolderProvider;

  private javax.inject.Provider<AdController> adControllerProvider;

  /**
   * Built by createGameEngine, which also forces the Play Games client into being.
   */
  private javax.inject.Provider<GameEngine<GameRules, Cell, Dimension, PieceMove>> gameEngineProvider;

  private javax.inject.Provider<LeaderboardMapProvider> leaderboardMapProvider;

  private javax.inject.Provider<GooglePlayGamesClient> playGamesClientProvider;

  /**
   * Providers are only installed here; nothing is built until some get is called.
   */
  private DaggerAppComponent(ContextModule contextModule) {
    this.contextModule = contextModule;
    initialize();
  }

  /**
   * Set contextModule on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambdas read sibling fields when invoked, not when created, so they may use providers
   * assigned later here, as the engine uses the Play Games client; no get may happen before this
   * method returns.
   */
  private void initialize() {
    this.localeProvider = new LocaleFactory(new LocaleModule());
    this.analyticsTrackerProvider = DoubleCheck.provider(
        () -> new AnalyticsTracker(loggerFactory.getLogger(AnalyticsTracker.class)));
    this.eventBusProvider = DoubleCheck.provider(() -> new EventBus<GameEvent>());
    this.adHolderProvider = DoubleCheck.provider(AdHolder::new);
    // The controller and the launcher work on the one shared AdHolder.
    this.adControllerProvider = DoubleCheck.provider(
        () -> new AdController(context(), adHolderProvider.get()));
    // Creating the engine also creates the Play Games client, whose match controller the engine
    // takes.
    this.gameEngineProvider = DoubleCheck.provider(this::createGameEngine);
    // Each listed difficulty has its own leaderboard where a smaller score ranks higher, and the
    // two-player board ranks larger scores higher; ImmutableMap.of throws on a repeated key.
    this.leaderboardMapProvider = DoubleCheck.provider(() -> new LeaderboardIdMap(
        ImmutableMap.of(
            AIDifficulty.EASY, new LeaderboardInfo("connect_four_easy", SortOrder.SMALLER_IS_BETTER),
            AIDifficulty.MEDIUM, new LeaderboardInfo("connect_four_medium", SortOrder.SMALLER_IS_BETTER),
            AIDifficulty.HARD, new LeaderboardInfo("connect_four_hard", SortOrder.SMALLER_IS_BETTER),
            AIDifficulty.EXPERT, new LeaderboardInfo("connect_four_expert", SortOrder.SMALLER_IS_BETTER)),
        new LeaderboardInfo("connect_four_pvp", SortOrder.LARGER_IS_BETTER)));
    // Building the client calls activity(), so the context must be an Activity by then.
    this.playGamesClientProvider = DoubleCheck.provider(this::createPlayGamesClient);
  }

  /**
   * The game, whose board is logged as text after each change.
   */
  private GameEngine<GameRules, Cell, Dimension, PieceMove> createGameEngine() {
    // The engine gets the shared event bus and the app's private files directory; calling
    // playGamesClientProvider here builds the client first if no one has.
    GameEngine<GameRules, Cell, Dimension, PieceMove> engine = new GameEngine<>(
        eventBusProvider.get(), loggerFactory, new PlayerModeProvider(appModule).get(),
        defaultSettings(), context().getFilesDir(), playGamesClientProvider.get().matchController);
    // The renderer reads engine.renderer through a supplier, so it needs the engine built above.
    BoardRenderer renderer = new BoardRendererProvider<PieceType, PieceMove, RenderStyle>(
        new BoardModule<>(), () -> engine.renderer).get();
    Logger logger = loggerFactory.getLogger(BoardRenderer.class);
    // As EventBus treats a ScreenFactory subscription, posting it registers the handler instead of
    // delivering an event, so every later GameStateChanged on this bus logs the rendered board.
    engine.events.post(ScreenFactory.create(GameStateChanged.class,
        () -> logger.log("Board:%n%s", renderer.render())));
    return engine;
  }

  /**
   * Throws ClassCastException unless the context module holds an Activity.
   */
  private Activity activity() {
    return (Activity) context();
  }

  /**
   * One-player games against the computer at medium strength, the player moving first.
   */
  private static TwoPlayerBoardGameSettings defaultSettings() {
    // A new settings object on every call, so no two callers share one.
    return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, GameSide.FIRST,
        AIDifficulty.MEDIUM, TimeConstraints.NO_TIME);
  }

  /**
   * Work that reaches the game runs on the game's thread.
   */
  private static Executor gameThread() {
    // Gdx.app.postRunnable queues the task to run on the libGDX render thread at the start of the
    // next frame; Gdx.app must be set when a task is submitted.
    return task -> Gdx.app.postRunnable(task);
  }

  /**
   * The client, snapshot helper and match controller share one ActivityState, the controller and
   * client share one EventLogger, and game-bound callbacks go through gameThread().
   */
  private GooglePlayGamesClient createPlayGamesClient() {
    Activity activity = activity();
    ActivityState gameHelper = new ActivityState(activity, loggerFactory);
    EventLogger taskRunner = new EventLogger(activity, loggerFactory);
    // The same id map feeds both the client and the LeaderboardRegistry.
    LeaderboardMapProvider leaderboards = leaderboardMapProvider.get();
    // The client gets its own ScreenEvent bus besides the shared GameEvent bus, and the registry
    // gets private shared preferences named leaderboards.
    return new GooglePlayGamesClient(loggerFactory, activity, leaderboards, gameThread(),
        gameHelper, new SnapshotHelper(gameThread(), loggerFactory, activity, gameHelper),
        new EventBus<ScreenEvent>(),
        new OnlineMatchController(activity, gameThread(), loggerFactory, gameHelper, taskRunner,
            matchTurnSinkProvider),
        eventBusProvider.get(), taskRunner,
        new LeaderboardRegistry(activity.getSharedPreferences("leaderboards", Context.MODE_PRIVATE),
            leaderboards, new RemoteLeaderboard(gameHelper)));
  }

  /**
   * What the game screen is built from; made once libGDX runs, since the widgets need it.
   */
  private GameScreen.Dependencies<GameRules, Cell, Dimension, PieceMove> gameScreenDependencies() {
    // This get builds the engine, and with it the Play Games client, if nothing has yet.
    GameEngine<GameRules, Cell, Dimension, PieceMove> engine = gameEngineProvider.get();
    // Read once and captured, so the localizer supplier below always returns this locale.
    Locale locale = localeProvider.get();
    // Button size follows the language scale for the current locale; this one factory serves every
    // menu below.
    ButtonFactory buttons = new ButtonFactory(
        new LanguageScaleProvider(appModule, localeProvider).get().getSize());
    // One localizer from the i18n settings; each menu dependency below returns this same instance.
    Localizer localizer = new BoardConfigProvider(appModule,
        () -> new LocalizationSettings("i18n"), () -> locale).get();
    BoardStyle boardStyle = new BoardStyle(new Ratio(6, 7));
    GameMode gameMode = new PlayerModeProvider(appModule).get();
    // Starts empty; the touch listener and the screen get the same holder, so touches reach
    // whatever BoardView is registered in it later.
    Provider<BoardView<GameRules, Cell, Dimension>> boardViewProvider = new Provider<>();
    // Opens the store page for the running package name through the activity.
    RateActions rateActions = () -> startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + context().getPackageName())));
    // Shares a store link for this app through the system chooser, with no chooser title.
    Runnable shareAction = () -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
        .setType("text/plain").putExtra(Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + context().getPackageName()), null));
    // Argument order must match the Dependencies constructor; defaultSettings() yields a fresh
    // object at each use, and the Gdx.app.getPreferences calls need libGDX already running.
    return new GameScreen.Dependencies<>(
        analyticsTrackerProvider.get(),
        dimension -> new BoardView<>(dimension, new GameStateAdapter<>(engine.state)),
        new BoardTouchListener<>(boardViewProvider, engine.validator),
        boardViewProvider,
        new Provider<Theme>(),
        engine.validator,
        engine.session,
        engine.stateManager,
        engine.record,
        engine.scheduler,
        engine.flow,
        engine.ai,
        new com.rensalix.settings.BoardStyles<>(boardStyle),
        new BoardFactory(buttons),
        eventBusProvider.get(),
        new EventBus<GameStateEvent>(),
        new SoundSettings(Gdx.app.getPreferences("sound")),
        new AssetsHolder(() -> loggerFactory, new DefaultAssetProvider(appModule).get()),
        new MenuDependencies(() -> buttons, () -> engine.dimensions.get(), () -> boardStyle,
            () -> new Sizing(20f), () -> new BoardPanel.DefaultGameLayout(() -> boardStyle.ratio),
            BoardPanel.OffFlag::new, BoardPanel.OnFlag::new, Toggle::new),
        new OptionsDependencies(() -> localizer, () -> buttons, () -> StoreChannel.GOOGLE_PLAY,
            () -> rateActions, () -> gameMode, OptionsMenu.OnlineSupport::new,
            GameScreen.Options::new, OptionsMenu.NightModeSupport::new,
            () -> new OptionsMenu.ShareOption(shareAction), Toggle::new),
        new OnlineDependencies(() -> localizer, () -> buttons),
        engine.settings,
        new TimerDependencies(() -> localizer, () -> buttons),
        (navigator, viewport) -> new DifficultyMenu(localizer, buttons, defaultSettings(),
            new AIDifficultyRenderingConfigurator(), new DifficultyLevels(), navigator, viewport),
        new RestoreHelper(),
        new TwoPlayerDependencies(() -> TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_10),
            () -> localizer, () -> buttons),
        (ProviderHolder) new ProviderHolderFactory(() -> buttons).get(),
        playGamesClientProvider.get(),
        engine.dispatcher,
        new SplashImageProvider(appModule).get(),
        loggerFactory,
        new DefaultAssetProvider(appModule).get().get(),
        new Overlays(engine.ai, buttons.styles.labelStyle()),
        defaultSettings(),
        () -> Gdx.app.exit(),
        new GameScreen.Options(),
        new Preferences(Gdx.app.getPreferences("game")),
        engine.dimensions,
        new InputSettings());
  }

  /**
   * runOnUiThread runs the launch at once on the UI thread, otherwise posts it there.
   */
  private void startActivity(Intent intent) {
    activity().runOnUiThread(() -> activity().startActivity(intent));
  }

  private Context context() {
    // Throws NullPointerException when the module holds no context.
    return Preconditions.checkNotNullFromProvides(contextModule.provideContext());
  }

  /**
   * A new manifest per call; this and the other methods that call new directly return fresh
   * objects, while the rest hand back shared provider instances.
   */
  @Override
  public AssetManifest assetManifest() {
    return new AssetManifest(ImmutableList.of("background.jpg", "splashimage.jpg", "promoicon.png"));
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public AdConfig adConfig() {
    // The app id the game catalog gives the Connect Four apps.
    return new AdConfig("YOUR_APP_ID");
  }

  @Override
  public GooglePlayGamesClient playGamesClient() {
    return playGamesClientProvider.get();
  }

  @Override
  public AdHolder adHolder() {
    return adHolderProvider.get();
  }

  @Override
  public ApplicationAdapter applicationAdapter() {
    // Gets a supplier rather than the dependencies, so building them waits for GameApplication;
    // the sink holder is the one the match controller reads.
    return new GameApplication(this::gameScreenDependencies, matchTurnSinkProvider);
  }

  @Override
  public AdsSettings adsSettings() {
    // New per call, bound to the current context.
    return new AdsSettings(context());
  }

  @Override
  public AdController adController() {
    return adControllerProvider.get();
  }

  @Override
  public EventBus<GameEvent> eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public Promotion.Config promoConfig() {
    return new Promotion.Config(true, "promoicon", new LocaleFactory(new LocaleModule()).get(),
        new Promotion.PromoText("Ajedrez", "Juega al ajedrez contra el ordenador o un amigo."));
  }

  @Override
  public PromotionDialog.PromotionDialogDeps promotionDialogDeps() {
    return new PromotionDialog.PromotionDialogDeps(
        new PromotionDialog.AppChecker(context().getPackageManager()), "com.rensalix.chess");
  }

  @Override
  public LinkHandler linkHandler() {
    // Every handler built here shares the one analytics tracker.
    return new LinkHandler(analyticsTrackerProvider.get());
  }

  /**
   * Collects the single required module before the component is built.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      // Rejects null right away with NullPointerException.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public AppComponent build() {
      // Fails with IllegalStateException when contextModule was never set.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerAppComponent(contextModule);
    }
  }
}
