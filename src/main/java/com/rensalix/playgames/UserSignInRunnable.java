/*
 * Starts a user-requested sign-in. It first queues the client's Play Games setup, then resets the
 * saved sign-in cancellation count to zero and marks the helper to connect on start. It then picks
 * one of three paths: report success at once, only warn while a connection is underway, or begin
 * connecting, resuming a stored connection result if there is one.
 */
package com.rensalix.playgames;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensalix.signin.ActivityState;

final class UserSignInRunnable implements Runnable
{
    @Override
    public final void run()
    {
        client.connectToPlayServices();
        ActivityState helper = client.gameHelper;
        // The count is zeroed and signInCancelled cleared before branching, so every branch below
        // leaves them reset.
        helper.debugLog("beginUserInitiatedSignIn: resetting attempt count.");
        SharedPreferences.Editor editor = helper.activity
            .getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.putInt("KEY_SIGN_IN_CANCELLATIONS", 0);
        editor.commit();
        helper.signInCancelled = false;
        helper.connectOnStart = true;
        // When apiClient.d() holds, the listener is told of success directly and no connection is
        // started.
        if (helper.apiClient.d())
        {
            ActivityState.logWarn("beginUserInitiatedSignIn() called when already connected. Calling listener directly to notify of success.");
            helper.notifyListener(true);
        }
        else if (helper.connecting)
        {
            // A call made while a connection is underway only logs; connecting,
            // userInitiatedSignIn and connectionResult are left as they are.
            ActivityState.logWarn("beginUserInitiatedSignIn() called when already connecting. Be patient! You can only call this method after you get an onSignInSucceeded() or onSignInFailed() callback. Suggestion: disable the sign-in button on startup and also when it's clicked, and re-enable when you get the callback.");
        }
        else
        {
            helper.debugLog("Starting USER-INITIATED sign-in flow.");
            helper.userInitiatedSignIn = true;
            if (helper.connectionResult != null)
            {
                helper.debugLog("beginUserInitiatedSignIn: continuing pending sign-in flow.");
                // connecting is set before resolving or connecting, so a second call made
                // meanwhile takes the warning branch above.
                helper.connecting = true;
                helper.resolveConnection();
            }
            else
            {
                helper.debugLog("beginUserInitiatedSignIn: starting new sign-in flow.");
                helper.connecting = true;
                helper.connect();
            }
        }
    }

    UserSignInRunnable(GooglePlayGamesClient client)
    {
        this.client = client;
    }

    private final GooglePlayGamesClient client;
}
