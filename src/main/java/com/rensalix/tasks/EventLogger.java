package com.rensalix.tasks;

import android.app.Activity;

import com.google.common.base.Optional;
import com.rensalix.common.callback.Callback;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;

import java.util.function.Supplier;

/**
 * Runs named tasks on the UI thread and logs them.
 */
public final class EventLogger {
    private final Activity activity;
    private final Logger logger;

    public EventLogger(Activity activity, LoggerFactory loggerFactory) {
        this.activity = activity;
        this.logger = loggerFactory.getLogger(getClass());
    }

    public void run(String name, Runnable task) {
        // Logged on the calling thread before the task runs.
        logger.log("Run task %s", name);
        // On the UI thread the task runs at once; from other threads it is queued.
        activity.runOnUiThread(task);
    }

    /** The task's result goes to the callback, when there is one. */
    public <R> void run(String name, Supplier<R> task,
        Optional<? extends Callback<? super R>> callback) {
        // The task and the callback run together on the UI thread; the result may be null.
        run(name, () -> {
            R result = task.get();
            if (callback.isPresent()) {
                callback.get().onResult(result);
            }
        });
    }
}
