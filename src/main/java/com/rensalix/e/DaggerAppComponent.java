package com.rensalix.e;

import android.content.Context;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.google.common.collect.ImmutableList;
import com.rensalix.Promotion;
import com.rensalix.ae.LocaleFactory;
import com.rensalix.ae.LocaleModule;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.ar.AssetManifest;
import com.rensalix.b.AdConfig;
import com.rensalix.b.AdController;
import com.rensalix.b.AdsSettings;
import com.rensalix.bg.PromotionDialog;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.PromoScreen;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.navigation.LinkHandler;
import com.rensalix.playgames.GooglePlayGamesClient;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The composition root: builds what the launcher takes, one instance each where the app shares
 * it.
 */
public final class DaggerAppComponent implements AppComponent {
  private final ContextModule contextModule;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<EventBus<GameEvent>> eventBusProvider;

  private Provider<AdHolder> adHolderProvider;

  private Provider<AdController> adControllerProvider;

  private DaggerAppComponent(ContextModule contextModule) {
    this.contextModule = contextModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.analyticsTrackerProvider = DoubleCheck.provider(
        () -> new AnalyticsTracker(new LoggerFactory().getLogger(AnalyticsTracker.class)));
    this.eventBusProvider = DoubleCheck.provider(() -> new EventBus<GameEvent>());
    this.adHolderProvider = DoubleCheck.provider(AdHolder::new);
    this.adControllerProvider = DoubleCheck.provider(
        () -> new AdController(context(), adHolderProvider.get()));
  }

  private Context context() {
    return Preconditions.checkNotNullFromProvides(contextModule.provideContext());
  }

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

  /**
   * The game's part, wired with the game: the Play Games client.
   */
  @Override
  public GooglePlayGamesClient playGamesClient() {
    return null;
  }

  @Override
  public AdHolder adHolder() {
    return adHolderProvider.get();
  }

  /**
   * The game's part, wired with the game. Until then a plain application that clears the screen
   * and, as the game does when it starts a game, posts the promo screen.
   */
  @Override
  public ApplicationAdapter applicationAdapter() {
    EventBus<GameEvent> eventBus = eventBusProvider.get();
    return new ApplicationAdapter() {
      @Override
      public void create() {
        eventBus.post(new PromoScreen());
      }

      @Override
      public void render() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      }
    };
  }

  @Override
  public AdsSettings adsSettings() {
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
    return new LinkHandler(analyticsTrackerProvider.get());
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerAppComponent(contextModule);
    }
  }
}
