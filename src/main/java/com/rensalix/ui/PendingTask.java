/*
 * Shows at most one indeterminate, titleless progress dialog; begin and end each touch the dialog
 * only on the UI thread, so a repeated begin or end does nothing.
 */
package com.rensalix.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows a progress indicator from begin to end.
 */
public final class PendingTask {
    private ProgressDialog dialog;

    public void begin(Activity activity) {
        activity.runOnUiThread(() -> {
            if (dialog == null) {
                dialog = ProgressDialog.show(activity, "", "Please wait...", true);
            }
        });
    }

    public void end(Activity activity) {
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }
}
