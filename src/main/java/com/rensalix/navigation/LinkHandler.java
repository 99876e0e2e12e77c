package com.rensalix.navigation;

import com.rensalix.analytics.AnalyticsTracker;

/**
 * Takes the deep links the app is opened with, and records each in analytics.
 */
public final class LinkHandler {
    private final AnalyticsTracker analyticsTracker;

    public LinkHandler(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * The link is logged unchanged, under "appCommon" and "deepLink"; nothing else is done with it
     * here.
     */
    public void handle(String link) {
        analyticsTracker.logEvent("appCommon", "deepLink", link);
    }
}
