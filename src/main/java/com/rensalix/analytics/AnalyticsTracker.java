package com.rensalix.analytics;

import com.rensalix.logging.Logger;

/**
 * Records the screens shown and the events of the app. No analytics service is reached here, so
 * each record is written to the log.
 */
public final class AnalyticsTracker {
    private final Logger logger;

    public AnalyticsTracker(Logger logger) {
        this.logger = logger;
    }

    public void trackScreen(String screenName) {
        // Screens and events share the one log, and the leading word tells them apart.
        logger.log("Screen %s", screenName);
    }

    public void logEvent(String action) {
        logger.log("Event %s", action);
    }

    public void logEvent(String category, String action, Object value) {
        logger.log("Event %s/%s: %s", category, action, value);
    }
}
