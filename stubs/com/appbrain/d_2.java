package com.appbrain;

import android.content.Context;

/**
 * Stand-in for AppBrain's SDK entry point (its init). No ad network is reached: it keeps the
 * application it was started in, which its interstitials need.
 */
public final class d_2 {
    static Context application;

    public static void a(Context context) {
        application = context.getApplicationContext();
    }

    private d_2() {
    }
}
