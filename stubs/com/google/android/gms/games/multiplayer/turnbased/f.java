package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for Play Games' TurnBasedMultiplayer results: a_2 of starting a match, c_2 of updating
 * one.
 */
public final class f {
    public static final class a_2 extends Result<TurnBasedMatch> {
        public a_2(int statusCode, TurnBasedMatch match) {
            super(statusCode, match);
        }
    }

    public static final class c_2 extends Result<TurnBasedMatch> {
        public c_2(int statusCode, TurnBasedMatch match) {
            super(statusCode, match);
        }
    }

    private f() {
    }
}
