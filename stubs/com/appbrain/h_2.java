package com.appbrain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for AppBrain's interstitial builder: a() creates it, then the placement, the activity
 * it shows over and the preload are set in a chain; b() shows it. No ad network is reached: like
 * one with no fill, a preloaded interstitial is a plain placeholder dialog naming its placement,
 * never anything paid, which the user closes.
 */
public final class h_2 {
    private a_2 placement;
    private Activity activity;
    private boolean preloaded;

    public static h_2 a() {
        return new h_2();
    }

    public h_2 a(a_2 placement) {
        this.placement = placement;
        return this;
    }

    public h_2 a(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Preloads, which needs the SDK started.
     */
    public h_2 a(Context context) {
        preloaded = d_2.application != null;
        return this;
    }

    /**
     * Shows the interstitial; false when there is none to show.
     */
    public boolean b() {
        if (!preloaded || activity == null) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        TextView placeholder = new TextView(activity);
        placeholder.setText(placement == null ? "" : placement.name);
        dialog.setContentView(placeholder);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }
}
