package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.Snapshot;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' API client (GoogleApiClient) and the Play Games service behind
 * it: it signs in with the device's Google account (AccountManager) and keeps the player's
 * matches, saved games and leaderboard scores in memory. d() is isConnected().
 */
public final class GoogleApiClient {
    public interface Listener {
        void onConnected(Bundle connectionHint);

        void onConnectionFailed(ConnectionResult result);
    }

    public static final String ACCOUNT_TYPE = "com.google";

    private final Activity activity;
    private final Listener listener;
    private String playerId;

    public final Map<String, TurnBasedMatch> matches = new LinkedHashMap<>();
    public final Map<String, Snapshot> snapshots = new LinkedHashMap<>();
    public final Map<String, Long> scores = new HashMap<>();
    public com.google.android.gms.games.multiplayer.turnbased.a_2 updateListener;

    public GoogleApiClient(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Signs in as the first Google account of the device; the launching intent's extras are the
     * hint, and a match they carry, as a match notification does, is one of the player's.
     */
    public void connect() {
        // Connects at once, calling the listener before connect() returns; the real client
        // connects asynchronously and calls back later.
        Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        playerId = accounts[0].name;
        Bundle hint = activity.getIntent().getExtras();
        TurnBasedMatch match = hint == null ? null
            : (TurnBasedMatch) hint.getSerializable(TurnBasedMatch.EXTRA_MATCH);
        if (match != null) {
            matches.put(match.c(), match);
        }
        listener.onConnected(hint);
    }

    public void disconnect() {
        playerId = null;
    }

    public boolean d() {
        return playerId != null;
    }

    /** The signed-in player; like the service, calls need a connected client. */
    public String playerId() {
        if (playerId == null) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return playerId;
    }
}
