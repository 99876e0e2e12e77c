/*
 * Builds criteria from min and max only; RoomConfig.createAutoMatchCriteria also takes an
 * exclusive bit mask.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

/**
 * Stand-in for Play Games' RoomConfig: a(min, max) makes the auto-match criteria.
 */
public final class b_2 {
    public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
    public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";

    public static Bundle a(int min, int max) {
        Bundle criteria = new Bundle();
        criteria.putInt(EXTRA_MIN_AUTOMATCH_PLAYERS, min);
        criteria.putInt(EXTRA_MAX_AUTOMATCH_PLAYERS, max);
        return criteria;
    }

    private b_2() {
    }
}
