package com.rensalix.navigation;

/**
 * Takes the player to where the app can be rated.
 */
public interface RateActions {
    void rate();
}
