/*
 * Launches AndroidLauncher under Robolectric and checks what each launch does: assets copied to
 * files, launch counting, logged events, ad setup, the game laid out above the banner, and which
 * dialog each launch shows. System.out is redirected into a buffer before each test, so assertions
 * search the printed events. It is restored afterwards, with the buffer echoed. The ad SDK's
 * static fields are reset in setUp so each test starts from the same values.
 */
package com.rensalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.a.a.b_2;
import com.rensalix.bg.PromotionDialog;
import com.rensalix.device.AndroidGraphicsShadow;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidGraphicsShadow.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    /**
     * Collects everything printed during a test; the PrintStream below flushes automatically, so
     * the buffer is current whenever an assertion reads it.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;
    private Context app;

    @Before
    public void setUp() {
        out = System.out;
        System.setOut(new PrintStream(log, true));
        StartAppSDK.appId = null;
        StartAppAd.splashDisabled = false;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.setOut(out);
        // Echoes the captured output to the real console so it still shows in the test report.
        System.out.print(log);
    }

    private AndroidLauncher launch(Intent intent) {
        // Reset before each launch so the checks after it see only what that launch set.
        StartAppAd.splashDisabled = false;
        return LaunchHarness.launch(intent).get();
    }

    @Test
    public void launchesFirstSecondAndThirdTime() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rensalix://play/connect-four"));
        AndroidLauncher first = launch(link);

        // Each asset must have been copied byte for byte into the app's private files directory.
        for (String name : new String[] {"background.jpg", "splashimage.jpg", "promoicon.png"}) {
            try (InputStream asset = app.getAssets().open(name)) {
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(app.getFileStreamPath(name).toPath()));
            }
        }
        // After the first launch the counter is 1; a missing key would read as 0.
        assertEquals(1, app.getSharedPreferences("launchCount", 0).getInt("launchCount", 0));
        assertTrue(log.toString().contains("Event appCommon/appLaunched: 1"));
        assertEquals("YOUR_APP_ID", StartAppSDK.appId);
        assertTrue(StartAppAd.splashDisabled);
        assertTrue(log.toString().contains("Event appCommon/deepLink: rensalix://play/connect-four"));

        // The activity's root layout holds the game view first and the banner second.
        ViewGroup layout = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        View banner = first.adController.getAdView();
        assertEquals(2, layout.getChildCount());
        assertEquals(banner, layout.getChildAt(1));
        RelativeLayout.LayoutParams game = (RelativeLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
        // The game view sits above the banner through RelativeLayout's ABOVE rule, which holds the
        // banner's id.
        assertEquals(banner.getId(), game.getRules()[RelativeLayout.ABOVE]);

        // Below the session threshold: the feedback dialog, whose feedback is logged.
        b_2 feedback = (b_2) ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        LinearLayout form = (LinearLayout) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("fun");
        // The form's second child is the text field and its third is clicked to send; with no
        // rating chosen, the logged line reads 0 stars.
        form.getChildAt(2).performClick();
        assertTrue(log.toString().contains("Event appCommon/feedback: 0 stars: fun"));

        // The game starts on the surface and posts the promo screen: the interstitial shows.
        LaunchHarness.render(first, 3);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // The latest dialog is neither the b_2 dialog nor the promotion dialog, so it can only be
        // the one raised while frames rendered.
        assertFalse(interstitial instanceof b_2 || interstitial instanceof PromotionDialog);
        assertTrue(interstitial.isShowing());

        // Second launch: the promotion dialog shows and the splash stays disabled.
        launch(new Intent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromotionDialog);
        assertTrue(StartAppAd.splashDisabled);

        // Third launch: the counter reaches 3 and the b_2 dialog shows again.
        launch(new Intent());
        assertEquals(3, app.getSharedPreferences("launchCount", 0).getInt("launchCount", 0));
        assertTrue(log.toString().contains("Event appCommon/appLaunched: 3"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof b_2);
    }

    @Test
    public void adFreeLaunchWithThePromotedAppInstalled() {
        // Ad-free mode and a session count of 2 are stored before launch, and the package manager
        // reports the chess package as installed.
        app.getSharedPreferences("adsSettings", 0).edit().putBoolean("adFree", true).commit();
        app.getSharedPreferences("AppPromotionDialog", 0).edit().putInt("session_count", 2).commit();
        PackageInfo chess = new PackageInfo();
        chess.packageName = "com.rensalix.chess";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(chess);

        AndroidLauncher activity = launch(new Intent());
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Ad-free, the layout holds only the game view and no banner.
        assertEquals(1, layout.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof b_2);
        // A plain Intent carries no data, so no deep-link event is logged.
        assertFalse(log.toString().contains("deepLink"));

        LaunchHarness.render(activity, 2);
        // Even after two frames, no other dialog replaces the b_2 one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof b_2);
    }

    @Test
    public void lifecycleReachesThePlayGamesClientAndTheAds() {
        ActivityController<AndroidLauncher> controller = LaunchHarness.launch(new Intent());
        assertTrue(log.toString().contains("Run task onStart"));
        // Resuming is logged only once the client has its API client, which no sign-in made yet.
        assertFalse(log.toString().contains("Run task onResume"));
        // Request code 1 with result 0 only has to reach the activity; the check is the logged
        // task.
        controller.get().onActivityResult(1, 0, null);
        assertTrue(log.toString().contains("Run task onActivityResult"));
        View banner = controller.get().adController.getAdView();
        controller.pause();
        // Pausing hides the banner, and resuming shows it again.
        assertEquals(View.GONE, banner.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        controller.pause().stop();
        assertTrue(log.toString().contains("Run task onStop"));
        controller.destroy();
        // Destroying the activity detaches the banner from its parent.
        assertNull(banner.getParent());
    }
}
