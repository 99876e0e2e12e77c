/*
 * Drives a Play Games sign-in through the activity lifecycle: setup creates the client, onStart
 * connects when connecting on start is on, and every outcome ends in notifyListener. A failed
 * connection is resolved only for a sign-in the user asked for, by starting the result's
 * resolution activity under RC_RESOLVE. onActivityResult then reconnects, records a cancellation
 * or gives up. The public flags are shared state that these steps read and reset, and connecting
 * keeps onStart from starting a second connect while one is in flight.
 */
package com.rensalix.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;

/**
 * The sign-in helper: holds the Play Games API client and its connection state, resolves a failed
 * connection the user asked for and tells its listener how sign-in ended.
 */
public final class ActivityState implements GoogleApiClient.Listener {

    public interface SignInListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /**
     * Request code that onActivityResult matches to recognise the answer to the resolution this
     * class started.
     */
    public static final int RC_RESOLVE = 9001;
    private static final Logger WARN = new LoggerFactory().getLogger(ActivityState.class);

    public final Activity activity;
    private final Logger logger;
    private SignInListener listener;

    public GoogleApiClient apiClient;
    public boolean signInCancelled;
    public boolean connectOnStart = true;
    public boolean userInitiatedSignIn;
    public boolean connecting;
    public ConnectionResult connectionResult;
    /** The match the app was launched with, until it is loaded. */
    public TurnBasedMatch turnBasedMatch;

    public ActivityState(Activity activity, LoggerFactory loggerFactory) {
        this.activity = activity;
        this.logger = loggerFactory.getLogger(getClass());
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void setup(SignInListener listener) {
        // Only the first call takes effect; later calls keep the first client and listener.
        if (apiClient == null) {
            this.listener = listener;
            apiClient = new GoogleApiClient(activity, this);
        }
    }

    public void debugLog(String message) {
        logger.log(message);
    }

    public static void logWarn(String message) {
        WARN.log("!!! WARNING: " + message);
    }

    public void onStart() {
        // Skips connecting when setup has not run yet, when d() returns true, or while a connect
        // is underway.
        if (apiClient != null && connectOnStart && !apiClient.d() && !connecting) {
            connect();
        }
    }

    public void onStop() {
        if (apiClient != null && apiClient.d()) {
            apiClient.disconnect();
        }
        // Cleared so that the next onStart may connect again.
        connecting = false;
    }

    public void connect() {
        if (apiClient.d()) {
            logWarn("connect() called when client is already connected.");
            return;
        }
        connecting = true;
        // Forgets the match of any earlier connection; onConnected sets it again from the new
        // connection hint.
        turnBasedMatch = null;
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        turnBasedMatch = connectionHint == null ? null
            : (TurnBasedMatch) connectionHint.getSerializable(TurnBasedMatch.EXTRA_MATCH);
        // Success resets every sign-in flag, so a later failure starts clean and connecting on
        // start is on again.
        connectionResult = null;
        signInCancelled = false;
        connectOnStart = true;
        userInitiatedSignIn = false;
        connecting = false;
        notifyListener(true);
    }

    /** Only a sign-in the user asked for is resolved; an automatic one fails at once. */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connectionResult = result;
        if (userInitiatedSignIn) {
            resolveConnection();
        } else {
            // Cleared before the listener hears of the failure, so the listener may start a new
            // connect.
            connecting = false;
            notifyListener(false);
        }
    }

    public void resolveConnection() {
        // Once the user has cancelled a resolution, no further resolution screen is started.
        if (signInCancelled) {
            return;
        }
        // Uses the result stored by onConnectionFailed; without a resolution, sign-in ends as
        // failed.
        if (connectionResult.hasResolution()) {
            connectionResult.startResolutionForResult(activity, RC_RESOLVE);
        } else {
            giveUp();
        }
    }

    /** The resolution's result: OK connects again, cancel stops connecting on start. */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode != RC_RESOLVE) {
            return;
        }
        // Cleared first so that connect below, or the next onStart, is not blocked.
        connecting = false;
        if (responseCode == Activity.RESULT_OK) {
            connect();
        } else if (responseCode == Activity.RESULT_CANCELED) {
            // Counts cancellations in private preferences, starting from 0 when the key is absent;
            // commit writes at once.
            SharedPreferences prefs = activity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE);
            prefs.edit().putInt("KEY_SIGN_IN_CANCELLATIONS",
                prefs.getInt("KEY_SIGN_IN_CANCELLATIONS", 0) + 1).commit();
            signInCancelled = true;
            // Turns off connecting on start, so later onStart calls do not prompt again until a
            // successful connection turns it back on.
            connectOnStart = false;
            userInitiatedSignIn = false;
            connectionResult = null;
            notifyListener(false);
        } else {
            // Any other response code ends the sign-in as failed.
            giveUp();
        }
    }

    private void giveUp() {
        connecting = false;
        notifyListener(false);
    }

    public void notifyListener(boolean success) {
        // Before setup sets a listener, the outcome is dropped.
        if (listener != null) {
            if (success) {
                listener.onSignInSucceeded();
            } else {
                listener.onSignInFailed();
            }
        }
    }
}
