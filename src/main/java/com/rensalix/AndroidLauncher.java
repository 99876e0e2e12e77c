/*
 * Sets up the game activity. onCreate builds the dependency component, copies listed assets into
 * private storage, counts launches for analytics, configures ads and splash, and lays the game
 * view out above an ad banner. It then shows either a promotion dialog gated by a stored session
 * counter or, failing that, a feedback dialog, and passes any launch deep link to the link
 * handler. The lifecycle overrides forward events to the Play Games task runner and pause, resume
 * and destroy the ad controller that onCreate sets.
 */
package com.rensalix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.a.a.b_2;
import com.appbrain.h_2;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.rensalix.ao.SplashPolicy;
import com.rensalix.ar.AssetManifest;
import com.rensalix.b.AdConfig;
import com.rensalix.b.AdController;
import com.rensalix.bg.IconLoader;
import com.rensalix.bg.PromotionDialog;
import com.rensalix.analytics.AnalyticsTracker;
import com.rensalix.e.AdHolder;
import com.rensalix.e.AppComponent;
import com.rensalix.e.ContextModule;
import com.rensalix.e.DaggerAppComponent;
import com.rensalix.event.EventBus;
import com.rensalix.event.PromoScreen;
import com.rensalix.event.ScreenFactory;
import com.rensalix.playgames.GooglePlayGamesClient;
import com.rensalix.playgames.ResultEventFactory;
import com.rensalix.playgames.ResumeEventFactory;
import com.rensalix.playgames.StartEventFactory;
import com.rensalix.playgames.StopEventFactory;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

public class AndroidLauncher extends AndroidApplication {

	AdController adController;

	private h_2 interstitialBuilder;
	private GooglePlayGamesClient playGamesClient;

	/**
	 * Copies every file named in the manifest from the packaged assets into the app's private
	 * files directory under the same name, in 1024-byte chunks.
	 */
	private void copyAssetsToStorage(AssetManifest manifest){
		AssetManager assetManager = getAssets();
		// Each asset has its own try block, so one that fails to open or write is logged and
		// every later one is still copied.
		for(String name : manifest.fileNames){
			try{
				InputStream in = assetManager.open(name);
				Log.d("Asset", "Save asset " + name + " to internal storage");
				// MODE_PRIVATE creates the file or replaces an existing one, so each launch
				// rewrites the copy from the packaged asset.
				FileOutputStream outputStream = openFileOutput(name, Context.MODE_PRIVATE);
				byte[] buffer = new byte[1024];
				int read = in.read(buffer);
				while(read != -1){
					// Only the bytes actually read are written: a 2500-byte asset goes out as
					// 1024, 1024 and 452, and read returns -1 after that.
					outputStream.write(buffer, 0, read);
					read = in.read(buffer);
				}
				outputStream.close();
				in.close();
			}
			catch(Exception ex)
			{
				String m = ex.getMessage();
				Log.e("Asset", "Could not save asset " + name + ": " + m);
			}
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.appbrain.d_2.a(this);
		interstitialBuilder = h_2.a()
				.a(com.appbrain.a_2.e)
				.a(this)
				.a((Context) this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// Every collaborator below comes from this component, which gets the activity as its
		// context.
		AppComponent component = DaggerAppComponent.builder()
				.contextModule(new ContextModule(this))
				.build();

		copyAssetsToStorage(component.assetManifest());

		AnalyticsTracker analyticsTracker = component.analyticsTracker();
		Preferences preferences = getPreferences("launchCount");
		// The counter starts from 0 when absent, so the first launch records 1; flush persists it
		// before the event is logged.
		int count = preferences.getInteger("launchCount", 0) + 1;
		preferences.putInteger("launchCount", count);
		preferences.flush();
		analyticsTracker.logEvent("appCommon", "appLaunched", count);

		AdConfig adConfig = component.adConfig();
		if(adConfig.isEnabled()) {
			StartAppSDK.init(this, adConfig.appId, true);
			// Splash is turned off on the first two launches and whenever
			// SplashPolicy.allowSplash(30) refuses; launch 3 with the policy allowing keeps it on.
			// Nothing here runs when ads are disabled.
			if (count <= 2 || !SplashPolicy.allowSplash(30))
				StartAppAd.disableSplash();
		}

		playGamesClient = component.playGamesClient();
		AdHolder adHolder = component.adHolder();
		adHolder.activity = this;
		adHolder.builder = interstitialBuilder;
		ApplicationAdapter applicationAdapter = component.applicationAdapter();

		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Read once; ad-free users get neither the promo screen event nor the banner view,
		// although load below still runs.
		final boolean adfree = component.adsSettings().isAdFree();

		adController = component.adController();

		EventBus eventBus = component.eventBus();
		if(!adfree)
			eventBus.post(ScreenFactory.create(PromoScreen.class, () -> runOnUiThread(() -> adController.show())));

		View gameView = initializeForView(applicationAdapter, config);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ABOVE, adController.getBannerViewId());

		gameView.setLayoutParams(params);
		layout.addView(gameView);

		if(!adfree)
			layout.addView(adController.getAdView());
		setContentView(layout);

		adController.load();

		Promotion.Config promoConfig = component.promoConfig();

		// Tracks whether the promotion dialog appeared; the feedback dialog is shown only when it
		// did not.
		boolean shown = false;
		if(promoConfig.showPromo) {
			Drawable icon = IconLoader.load(this, promoConfig.iconName + ".png");
			if (icon != null) {
				PromotionDialog.PromotionDialogDeps deps = component.promotionDialogDeps();

				PromotionDialog.PromotionDialogConfig dialogConfig = new PromotionDialog.PromotionDialogConfig(deps, this,
						promoConfig.promoText.title, getInstallText(promoConfig.locale), getLaterText(promoConfig.locale), promoConfig.promoText.message);
				dialogConfig.sessionThreshold = 2; // after 2 sessions, show dialogs
				dialogConfig.icon = icon;

				PromotionDialog dialog = new PromotionDialog(dialogConfig.context, dialogConfig);
				int threshold = dialog.sessionThreshold;
				boolean shouldShow;
				// A threshold of 1 shows the dialog on every launch without reading or writing the
				// stored count.
				if (threshold == 1) {
					shouldShow = true;
				} else {
					dialog.preferences = dialog.context.getSharedPreferences("AppPromotionDialog", Context.MODE_PRIVATE);
					// If the promoted app is already installed the dialog is skipped and the
					// counter is left as it is.
					if (dialog.config.deps.appChecker.isInstalled(dialog.config.promotedApp)) {
						shouldShow = false;
					} else {
						// count sessions until the threshold is reached, then show and start over
						int sessionCount = dialog.preferences.getInt("session_count", 1);
						if (sessionCount == threshold) {
							SharedPreferences.Editor editor = dialog.preferences.edit();
							editor.putInt("session_count", 1);
							editor.commit();
							shouldShow = true;
						} else if (sessionCount < threshold) {
							SharedPreferences.Editor editor = dialog.preferences.edit();
							editor.putInt("session_count", sessionCount + 1);
							editor.commit();
							shouldShow = false;
						} else {
							SharedPreferences.Editor editor = dialog.preferences.edit();
							editor.putInt("session_count", 2);
							editor.commit();
							shouldShow = false;
						}
					}
				}
				if (shouldShow) {
					dialog.show();
					shown = true;
				}
			}
		}

		if(!shown){
			// Fallback dialog from the b_2 builder; the callback it is given logs the received
			// value as an appCommon feedback event.
			b_2.a_2 dialog = new b_2.a_2 (this)
					.b()
					.a()
					.a(feedback -> analyticsTracker.logEvent("appCommon", "feedback", feedback));
			dialog.c().show();
		}

		// Only the intent that created the activity is checked; its data URI goes to the link
		// handler as a string.
		Uri deepLink = getIntent().getData();
		if(deepLink != null)
			component.linkHandler().handle(deepLink.toString());
	}

	/**
	 * Chooses the install button label by the locale's language code; any language not listed,
	 * including English, gets Install.
	 */
	private static String getInstallText(Locale locale){
		switch (locale.getLanguage()){
			case "vi": return "Tải miễn phí";
			case "es": return "Instalar";
			case "de": return "Installieren";
			case "ru": return "Установить";
			case "fr": return "Installer";
			case "it": return "Installa";
			case "ko": return "설치";
			case "th": return "ติดตั้งแล้ว";
			case "in": return "Instal";
			default: return "Install";
		}
	}

	private static String getLaterText(Locale locale){
		switch (locale.getLanguage()){
			case "vi": return "Lúc khác";
			case "es": return "Quizas mas tarde";
			case "de": return "Vielleicht später";
			case "ru": return "Может быть позже";
			case "fr": return "Peut-être plus tard";
			case "it": return "Forse più tardi";
			case "ko": return "나중에";
			case "th": return "ไว้ก่อน";
			case "in": return "Mungkin nanti";
			default: return "Maybe later";
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// playGamesClient is set in onCreate, which Android runs before onStart; each event goes
		// to the task runner under a name.
		playGamesClient.taskRunner.run("onStart", StartEventFactory.create(playGamesClient));
	}

	@Override
	protected void onStop() {
		super.onStop();
		playGamesClient.taskRunner.run("onStop", StopEventFactory.create(playGamesClient.gameHelper));
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		playGamesClient.taskRunner.run("onActivityResult", ResultEventFactory.create(playGamesClient, request, response, data));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Null checks let these methods run even if onCreate stopped before adController was set.
		if(adController != null)
			adController.resume();

		// The resume event is only dispatched once the game helper's API client exists.
		if(playGamesClient != null && playGamesClient.gameHelper.apiClient != null)
			playGamesClient.taskRunner.run("onResume", ResumeEventFactory.create(playGamesClient));
	}

	@Override
	public void onPause(){
		if(adController != null)
			adController.pause();

		super.onPause();
	}

	@Override
	public void onDestroy() {
		if(adController != null)
			adController.destroy();
		super.onDestroy();
	}
}
