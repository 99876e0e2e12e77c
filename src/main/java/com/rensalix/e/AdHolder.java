package com.rensalix.e;

import android.app.Activity;

import com.appbrain.h_2;

/**
 * Where the launcher leaves its activity and interstitial builder for the ad controller.
 */
public final class AdHolder {
    /**
     * Both fields are null until set; the component hands out one shared holder, so the ad
     * controller sees these writes.
     */
    public Activity activity;
    public h_2 builder;
}
