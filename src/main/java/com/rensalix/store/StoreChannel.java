package com.rensalix.store;

/**
 * Distribution channel, such as Google Play or Amazon.
 */
public enum StoreChannel {
    /**
     * The order of the constants sets their ordinal values.
     */
    GOOGLE_PLAY,
    AMAZON
}
