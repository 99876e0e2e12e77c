/*
 * Lists what the launcher obtains from the composition root: analytics, ad settings and control,
 * the Play Games client, the libGDX application, the game event bus, promotion setup and link
 * handling. An implementation decides whether a call returns a shared instance or builds a new
 * one.
 */
package com.rensalix.e;

import com.badlogic.gdx.ApplicationAdapter;
import com.rensalix.Promotion;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.ar.AssetManifest;
import com.rensalix.b.AdConfig;
import com.rensalix.b.AdController;
import com.rensalix.b.AdsSettings;
import com.rensalix.bg.PromotionDialog;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.navigation.LinkHandler;
import com.rensalix.playgames.GooglePlayGamesClient;

/**
 * What the launcher takes from the composition root.
 */
public interface AppComponent {
    AssetManifest assetManifest();

    AnalyticsTracker analyticsTracker();

    AdConfig adConfig();

    GooglePlayGamesClient playGamesClient();

    /**
     * The holder the ad controller reads; the launcher fills in its fields.
     */
    AdHolder adHolder();

    ApplicationAdapter applicationAdapter();

    AdsSettings adsSettings();

    AdController adController();

    EventBus<GameEvent> eventBus();

    Promotion.Config promoConfig();

    PromotionDialog.PromotionDialogDeps promotionDialogDeps();

    LinkHandler linkHandler();
}
