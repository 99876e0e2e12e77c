/*
 * Robolectric tests that run GooglePlayGamesClient against a real Activity, with shadowed
 * accounts, connectivity and preferences. Guava's direct executor runs every submitted task on the
 * calling thread, so each assertion sees finished work. newClient wires one ActivityState into the
 * snapshot helper, match controller and remote leaderboard. Because preferences belong to the
 * shared activity, state written by one client is seen by a later client in the same test. The
 * tests cover sign-in success and failure, auto sign-in at creation, screenshot sizing and local
 * high scores.
 */
package com.rensalix.playgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.graphics.Pixmap;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.google.common.util.concurrent.MoreExecutors;
import com.rensalix.GdxTestSupport;
import com.rensalix.common.provider.Provider;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.HighScoreEvent;
import com.rensalix.event.ScreenEvent;
import com.rensalix.event.ScreenFactory;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.online.MatchTurnSink;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardInfo;
import com.rensalix.playgames.leaderboard.LeaderboardRegistry;
import com.rensalix.playgames.leaderboard.RemoteLeaderboard;
import com.rensalix.playgames.leaderboard.SortOrder;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.signin.ActivityState;
import com.rensalix.tasks.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesClientTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowActivity shadowActivity = shadowOf(activity);
    /**
     * Kept as a field so a test can post a listener before any client exists.
     */
    private final EventBus<GameEvent> gameBus = new EventBus<>();

    private GooglePlayGamesClient newClient() {
        LoggerFactory loggers = new LoggerFactory();
        // Only EASY is mapped, to "easy" with smaller-is-better. The second info has a null id and
        // larger-is-better; in submitAndReadAHighScore, PVP keeps 12 over 7, as larger-is-better
        // would.
        LeaderboardIdMap leaderboards = new LeaderboardIdMap(Collections.singletonMap(
            AIDifficulty.EASY, new LeaderboardInfo("easy", SortOrder.SMALLER_IS_BETTER)),
            new LeaderboardInfo(null, SortOrder.LARGER_IS_BETTER));
        ActivityState helper = new ActivityState(activity, loggers);
        EventLogger runner = new EventLogger(activity, loggers);
        // Every executor is Guava's direct one, so async work in the client and its helpers
        // completes inside the calling method.
        return new GooglePlayGamesClient(loggers, activity, leaderboards,
            MoreExecutors.directExecutor(), helper,
            new SnapshotHelper(MoreExecutors.directExecutor(), loggers, activity, helper),
            new EventBus<ScreenEvent>(), new OnlineMatchController(activity,
                MoreExecutors.directExecutor(), loggers, helper, runner, new Provider<MatchTurnSink>()),
            gameBus, runner, new LeaderboardRegistry(
                activity.getSharedPreferences("scores", Context.MODE_PRIVATE), leaderboards,
                new RemoteLeaderboard(helper)));
    }

    /**
     * The auto sign-in flag is read and written under the key "shouldAutoSignIn" in these
     * preferences.
     */
    private SharedPreferences autoSignInPreferences() {
        return activity.getSharedPreferences("GooglePlayServices", Context.MODE_PRIVATE);
    }

    /**
     * A shadowed Google account for sign-in to use; signInFailureForgetsAutoSignIn has none and
     * sees a resolution activity started instead.
     */
    private void addAccount() {
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.com", "com.google"));
    }

    @Test
    public void signInSuccessRemembersAutoSignInSyncsLeaderboardsAndRunsTheWaitingOperation() {
        addAccount();
        GooglePlayGamesClient client = newClient();
        // Both calls come before sign-in; the test expects the score to reach the service and the
        // leaderboard screen to open once sign-in succeeds.
        client.submitScore(LeaderboardId.EASY, 30);
        client.showAllLeaderboards();

        GoogleApiClient apiClient = client.gameHelper.apiClient;
        assertTrue(apiClient.d());
        // Success writes the auto sign-in flag as true.
        assertTrue(autoSignInPreferences().getBoolean("shouldAutoSignIn", false));
        // The test expects the 30 submitted before sign-in to be stored remotely under "easy".
        assertEquals(Long.valueOf(30), b_2.leaderboards.load(apiClient, "easy"));
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
            shadowActivity.getNextStartedActivity().getAction());

        // A better score from the service comes back into the local high score on sign-in.
        b_2.leaderboards.submit(apiClient, "easy", 20, true);
        client.onSignInSucceeded();
        assertEquals(20, client.getHighScore(LeaderboardId.EASY));
    }

    @Test
    public void aSavedGamesScreenshotIsItsSourceStretchedTo320By480() {
        // Runs before the Pixmap is created.
        GdxTestSupport.start();
        LoggerFactory loggers = new LoggerFactory();
        SnapshotHelper snapshots = new SnapshotHelper(MoreExecutors.directExecutor(), loggers,
            activity, new ActivityState(activity, loggers));

        // A 64x32 source comes out 320x480, so both sides are scaled independently and the 2:1
        // aspect is not kept.
        Bitmap shot = snapshots.decodeScreenshot(new ScaledScreenshot(new Pixmap(64, 32, Pixmap.Format.RGBA8888)));
        assertEquals(320, shot.getWidth());
        assertEquals(480, shot.getHeight());
    }

    @Test
    public void signInFailureForgetsAutoSignIn() {
        // Starts with auto sign-in remembered, so the test can see the flag being cleared.
        autoSignInPreferences().edit().putBoolean("shouldAutoSignIn", true).commit();
        GooglePlayGamesClient client = newClient();
        // With no account added, quickMatch leads to the resolution activity asserted below.
        client.quickMatch();

        assertEquals(ActivityState.RC_RESOLVE,
            shadowActivity.getNextStartedActivityForResult().requestCode);
        // Delivers a cancelled result for RC_RESOLVE, as if the user backed out of the account
        // picker.
        ResultEventFactory.create(client, ActivityState.RC_RESOLVE, Activity.RESULT_CANCELED, null).run();

        // The default here is true, so false proves the flag was actually written as false.
        assertFalse(autoSignInPreferences().getBoolean("shouldAutoSignIn", true));
        // A cancelled sign-in leaves no match started.
        assertNull(client.matchController.currentMatch);
    }

    @Test
    public void autoSignInOnCreationOnlyWhenRememberedAndConnected() {
        addAccount();
        // An account alone is not enough: without the remembered flag, no api client is created.
        assertNull(newClient().gameHelper.apiClient);

        autoSignInPreferences().edit().putBoolean("shouldAutoSignIn", true).commit();
        ConnectivityManager connectivity =
            (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the flag set but no active network, there is still no api client.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(newClient().gameHelper.apiClient);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED));
        GooglePlayGamesClient client = newClient();
        // Runs the start event that the client builds for itself, now with the flag set and Wi-Fi
        // connected.
        StartEventFactory.create(client).run();
        assertTrue(client.gameHelper.apiClient.d());
    }

    @Test
    public void submitAndReadAHighScore() {
        int[] events = {0};
        // The listener counts HighScoreEvents on the shared game bus and is registered before the
        // client is built.
        gameBus.post(ScreenFactory.create(HighScoreEvent.class, () -> events[0]++));
        GooglePlayGamesClient client = newClient();
        client.submitScore(LeaderboardId.PVP, 12);
        client.submitScore(LeaderboardId.PVP, 7);
        // A fresh client still reads 12, so the score outlives the client that stored it, and the
        // worse 7 did not replace it.
        assertEquals(12, newClient().getHighScore(LeaderboardId.PVP));
        // Both submissions post an event, including the 7 that did not become the high score.
        assertEquals(2, events[0]);
    }
}
