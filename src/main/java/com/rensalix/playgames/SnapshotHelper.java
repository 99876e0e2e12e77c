/*
 * Saves and loads Play Games snapshots on a background executor. A pending task is begun on the
 * activity before each job and ended once the job is done. Each open result is filtered by
 * extractSnapshot, and a rejected result skips the write or read and its callback. A save writes
 * the game's bytes, commits them with the game title and a bitmap decoded from a ScaledScreenshot.
 * A load wraps the snapshot's description and bytes in SavedGameData.
 */
package com.rensalix.playgames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.b_2;
import com.google.android.gms.games.snapshot.Snapshot;
import com.rensalix.common.callback.Callback;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.signin.ActivityState;
import com.rensalix.ui.PendingTask;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class SnapshotHelper {
    final Activity activity;
    final Logger logger;
    final ActivityState gameHelper;
    final Executor executor;
    final PendingTask pendingTask;

    public SnapshotHelper(Executor executor, LoggerFactory loggerFactory, Activity activity,
        ActivityState gameHelper) {
        this.executor = executor;
        this.logger = loggerFactory.getLogger(getClass());
        this.activity = activity;
        this.gameHelper = gameHelper;
        this.pendingTask = new PendingTask();
    }

    final Snapshot extractSnapshot(com.google.android.gms.games.snapshot.g.b_2 result)
    {
        // The integer logged as the status; only 0, 4002 and 4004 yield the snapshot, and any
        // other value yields null.
        final int status = result.b().c();
        logger.log("Save Result status: " + status);
        return status == 0
            ? result.c() : status == 4002
            ? result.c() : status == 4004
            ? result.c() : null;
    }

    final Bitmap decodeScreenshot(ScaledScreenshot screenshot)
    {
        // A null screenshot gives a null bitmap, and any failure while encoding or decoding is
        // logged and also gives null.
        if (screenshot == null) {
            return null;
        }

        try {
            // getBytes is called twice, and the second call is served from the cached PNG bytes.
            Bitmap bmp = BitmapFactory.decodeByteArray(screenshot.getBytes(), 0, screenshot
                .getBytes().length);
            logger.log("Screenshot decoded successfully.");
            return bmp;
        }
        catch (Throwable e) {
            logger.log("Error decoding screenshot: " + com.google.common.base.Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    /**
     * Saves the game as a new snapshot, titled by its description, then runs the callback.
     */
    final void save(SavedGameData game, Runnable callback)
    {
        pendingTask.begin(activity);
        executor.execute(() -> {
            GoogleApiClient apiClient = gameHelper.getApiClient();
            Snapshot snapshot = extractSnapshot(
                b_2.s.open(apiClient, "snapshot-" + UUID.randomUUID(), true));
            if (snapshot != null) {
                snapshot.writeBytes(game.data);
                b_2.s.commitAndClose(apiClient, snapshot, game.title, decodeScreenshot(
                    game.screenshot instanceof ScaledScreenshot ? (ScaledScreenshot) game.screenshot
                        : null));
                logger.log("Saved game %s: %s", snapshot.name, game.title);
                // The callback runs on the executor thread and only when a snapshot was written.
                callback.run();
            }
            // Ended whether or not a snapshot was obtained.
            pendingTask.end(activity);
        });
    }

    /**
     * Loads the named snapshot and hands it, titled by its description, to the callback.
     */
    final void load(String name, Callback<SavedGameData> callback)
    {
        pendingTask.begin(activity);
        executor.execute(() -> {
            Snapshot snapshot = extractSnapshot(b_2.s.open(gameHelper.getApiClient(), name, false));
            if (snapshot != null) {
                // The loaded data has no screenshot, and the callback runs on the executor thread
                // only when the open result was accepted.
                callback.onResult(new SavedGameData(snapshot.description, snapshot.readFully(), null));
            }
            pendingTask.end(activity);
        });
    }
}
