package com.rensalix.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user bought the ad-free app; the purchase is kept in the app's preferences.
 */
public final class AdsSettings {
    private final SharedPreferences preferences;

    public AdsSettings(Context context) {
        preferences = context.getSharedPreferences("adsSettings", Context.MODE_PRIVATE);
    }

    public boolean isAdFree() {
        // Defaults to false, so a device with no stored purchase shows ads.
        return preferences.getBoolean("adFree", false);
    }
}
