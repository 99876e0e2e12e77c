/*
 * Links the game's Play Games calls to Google Play Games Services. Most requests become named
 * Runnables handed to the taskRunner, while sign-in results arrive through the SignInListener
 * callbacks. A shared-preferences flag records whether the last sign-in succeeded, and the
 * constructor reads it to decide whether to connect automatically at launch. Work that needs a
 * signed-in user waits in afterSignIn, which onSignInSucceeded runs once and then clears. Save or
 * load requests keep their data and callbacks in package-private fields before the saved-games UI
 * opens.
 */
package com.rensalix.playgames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensalix.common.callback.Callback;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.HighScoreEvent;
import com.rensalix.event.ResetEvent;
import com.rensalix.event.ScreenEvent;
import com.rensalix.event.ScreenFactory;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.playgames.leaderboard.LeaderboardCallback;
import com.rensalix.playgames.leaderboard.LeaderboardEntry;
import com.rensalix.playgames.leaderboard.LeaderboardId;
import com.rensalix.playgames.leaderboard.LeaderboardRegistry;
import com.rensalix.signin.ActivityState;
import com.rensalix.tasks.EventLogger;

import java.util.concurrent.Executor;

public final class GooglePlayGamesClient implements ActivityState.SignInListener, PlayGamesApi {

    final Activity activity;
    final Executor executor;
    public final ActivityState gameHelper;
    final SnapshotHelper snapshotHelper;
    public final OnlineMatchController matchController;

    final EventBus<GameEvent> eventBus;
    public final EventLogger taskRunner;

    final LeaderboardRegistry leaderboardRegistry;
    final Logger logger;

    private void setAutoSignIn(boolean shouldAutoSignIn) {
        // commit writes the flag synchronously, so the constructor sees the new value on the next
        // launch.
        logger.log("Set AutoSignIn Google Play Game Services to: " + shouldAutoSignIn);
        activity
            .getSharedPreferences("GooglePlayServices", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("shouldAutoSignIn", shouldAutoSignIn)
            .commit();
    }

    public GooglePlayGamesClient(LoggerFactory loggerFactory, Activity activity,
        LeaderboardMapProvider leaderboardMapProvider,
        Executor executor, ActivityState gameHelper, SnapshotHelper snapshotHelper,
        EventBus<ScreenEvent> screenEventBus, OnlineMatchController matchController,
        EventBus<GameEvent> eventBus, EventLogger taskRunner,
        LeaderboardRegistry leaderboardRegistry) {
        this.logger = loggerFactory.getLogger(getClass());
        this.activity = activity;
        this.executor = executor;
        this.gameHelper = gameHelper;
        this.leaderboardRegistry = leaderboardRegistry;
        this.snapshotHelper = snapshotHelper;
        this.matchController = matchController;
        this.eventBus = eventBus;
        this.taskRunner = taskRunner;

        // The provider is not stored; it only decides whether auto sign-in and the leaderboard
        // reload subscription happen, and a null provider skips both.
        if (leaderboardMapProvider != null) {
            boolean shouldAutoSignIn = activity
                .getSharedPreferences("GooglePlayServices", Context.MODE_PRIVATE)
                .getBoolean("shouldAutoSignIn", false);

            // Attempt to auto sign in only if we haven't signed out manually and there is a network
            // condition.
            if (shouldAutoSignIn) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                    activity
                        .getSystemService(Activity.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, which the null
                // check below treats as disconnected.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                if (isConnected) {
                    connectToPlayServices();
                } else {
                    logger.log(
                        "Not setup Google Play Services when launching game because network is down");
                }
            }

            // Posted whether or not a connection was attempted, so leaderboards reload on a reset
            // event even when the user stays signed out.
            screenEventBus.post(
                ScreenFactory.create(ResetEvent.class,
                    leaderboardRegistry::onLeaderboardReload));
        }
    }

    void connectToPlayServices() {
        logger.log("Attempt to setup Google Play Services API");
        // Only queues the setup task; connecting happens whenever the taskRunner runs it.
        taskRunner.run("setup", SetupRunnable.create(this));
    }

    ///////////////////////////////
    /////// Leaderboard //////////
    /////////////////////////////

    @Override
    public final void submitScore(LeaderboardId leaderboardId, long score) {
        // The event is posted before the registry entry is updated, so listeners see the score
        // ahead of any remote submission.
        eventBus.post(new HighScoreEvent(leaderboardId, score));

        logger.log("Submit new high score %d category %s", score, leaderboardId);
        leaderboardRegistry.get(leaderboardId).submitScore(score);
    }

    @Override
    public final long getHighScore(LeaderboardId leaderboardId) {
        return leaderboardRegistry.get(leaderboardId).getHighScore();
    }

    ///////////////////////////////
    /////// end of Leaderboard ////
    ///////////////////////////////

    private Runnable afterSignIn;

    void runWhenSignedIn(Runnable operation) {
        // Runs the operation at once only when apiClient is non-null and d() returns true;
        // otherwise it waits for a sign-in.
        if (gameHelper.apiClient != null && gameHelper.apiClient.d()) {
            operation.run();
        } else {
            // Only one operation can wait: a second call made before sign-in finishes replaces the
            // first, which then never runs.
            afterSignIn = operation;
            taskRunner.run("signIn", SignInRunnable.create(this));
        }
    }

    @Override
    public final void showLeaderboard(LeaderboardId categoryId) {
        taskRunner.run("showLeaderboard", ShowLeaderboardRunnable.create(this, categoryId));
    }

    @Override
    public final void showAllLeaderboards() {
        taskRunner.run("showAllLeaderboards", ShowAllLeaderboardsRunnable.create(this));
    }

    @Override
    public final void showPlayOnline() {
        taskRunner.run("showPlayOnline", ShowPlayOnlineRunnable.create(this));
    }

    @Override
    public final void showInvitations() {
        taskRunner.run("showOnlineInvitations", ShowInvitationsRunnable.create(this));
    }

    ///////////////////////////
    ////// Online Match ///////
    ///////////////////////////

    @Override
    public final void quickMatch() {
        taskRunner.run("playQuickMatch", QuickMatchRunnable.create(this));
    }

    @Override
    public final void rematch() {
        taskRunner.run("rematch", RematchRunnable.create(this));
    }


    ////////////////////////////
    //////////// Saved Game ///
    ////////////////////////////

    SavedGameData pendingSavedGame;
    Runnable pendingSaveCallback;
    Callback<SavedGameData> pendingLoadCallback;

    /**
     * The title and allowCreate depend only on loadFlag: a load shows "Load Game" with creation
     * off, and a save shows "Save Game" with creation on.
     */
    @Override
    public final void saveOrLoadGame(SavedGameData data, Runnable saveCallback,
                                     Callback<SavedGameData> loadCallback,
                                     boolean loadFlag) {
        // data is read here for both saving and loading, so callers must pass a non-null
        // SavedGameData even for a load.
        logger.log("Game Data set with number of bytes = " + data.data.length);

        // Each call overwrites the earlier pending data and callbacks, so only the latest request
        // is kept.
        pendingSavedGame = data;
        pendingSaveCallback = saveCallback;
        pendingLoadCallback = loadCallback;

        // show appropriate UI
        taskRunner.run("showSavedGames",
            () -> runWhenSignedIn(
                () ->
                {
                    // display the UI
                    String uiTitle = loadFlag ? "Load Game" : "Save Game";
                    boolean allowCreate = !loadFlag;
                    final Intent intent = com.google.android.gms.games.b_2.s.a(gameHelper.getApiClient(), uiTitle,
                        allowCreate);
                    // RC_SHOW_SAVED_GAME is the request code passed back to the activity's result
                    // handling for this screen.
                    activity.startActivityForResult(intent, RC_SHOW_SAVED_GAME);
                }));
    }

    ////////////////////////////////////
    ///////// end of Saved Game ////////
    ////////////////////////////////////

    @Override
    public final void onSignInFailed() {
        // Clearing the flag stops the constructor from connecting by itself on the next launch.
        setAutoSignIn(false);
    }

    @Override
    public final void onSignInSucceeded() {
        setAutoSignIn(true);

        executor.execute(SignInSucceededRunnable.create(this));

        // Sync the leaderboards for the signed-in user.
        for (LeaderboardEntry leaderboard : leaderboardRegistry.entries.values()) {
            // Entries with no remote leaderboard skip the remote load but still have their local
            // high score resubmitted below.
            if (leaderboard.remoteLeaderboard != null) {
                leaderboard.remoteLeaderboard
                    .loadScore(leaderboard.info.id, new LeaderboardCallback(leaderboard));
            }

            leaderboard.submitScore(leaderboard.getHighScore());
        }

        // The waiting operation runs once; a later sign-in does not run it again.
        if (afterSignIn != null) {
            // Queued through the taskRunner rather than run directly, then cleared so a later
            // sign-in does not repeat it.
            taskRunner.run("AfterSignInOperation", afterSignIn);
            afterSignIn = null;
        }

        // Runs on the match controller's own taskRunner after the leaderboard sync and any waiting
        // operation have been queued.
        matchController.taskRunner.run("loadMatchAtStart",
            LoadMatchAtStartRunnable.create(matchController));
    }

    static final int RC_SHOW_SAVED_GAME = 9009;
}
