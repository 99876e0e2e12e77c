package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad SDK's entry point. No ad network is reached: it only remembers
 * the app id it was started with, which its banner needs before it fills.
 */
public final class StartAppSDK {
    public static String appId;

    /**
     * Ignores activity and returnAds, which StartApp uses.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    private StartAppSDK() {
    }
}
