package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's ad class: its launch splash ad, which can be turned off. No ad network
 * is reached, so no splash ever shows; whether it was turned off is kept.
 */
public final class StartAppAd {
    public static boolean splashDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }

    private StartAppAd() {
    }
}
