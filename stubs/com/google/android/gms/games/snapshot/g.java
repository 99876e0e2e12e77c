package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for Play Games' Snapshots: b_2 is the result of opening a snapshot.
 */
public final class g {
    public static final class b_2 extends Result<Snapshot> {
        public b_2(int statusCode, Snapshot snapshot) {
            super(statusCode, snapshot);
        }
    }

    private g() {
    }
}
