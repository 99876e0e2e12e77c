package com.rensalix.b;

/**
 * The ad network's settings: ads run only when the app has an id there.
 */
public final class AdConfig {
    public final String appId;

    public AdConfig(String appId) {
        this.appId = appId;
    }

    public boolean isEnabled() {
        // An empty id counts as no id, the same as null.
        return appId != null && !appId.isEmpty();
    }
}
