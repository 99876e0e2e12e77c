package com.rensalix.playgames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.games.snapshot.Snapshot;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.signin.ActivityState;
import com.rensalix.ui.PendingTask;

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
        // Status 0, 4002 and 4004 all yield the snapshot; any other status gives null.
        final int status = result.b().c();
        logger.log("Save Result status: " + status);
        return status == 0
            ? result.c() : status == 4002
            ? result.c() : status == 4004
            ? result.c() : null;
    }

    /**
     * Returns null for a missing screenshot or any decode failure instead of throwing.
     */
    final Bitmap decodeScreenshot(ScaledScreenshot screenshot)
    {
        if (screenshot == null) {
            return null;
        }

        try {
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
}
