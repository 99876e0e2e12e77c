package com.google.android.gms.common;

import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' ConnectionResult: why a connection failed; a missing sign-in
 * is resolved by picking a Google account.
 */
public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean hasResolution() {
        // Real ConnectionResult checks for a resolution intent instead.
        return errorCode == SIGN_IN_REQUIRED;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
            new String[] {GoogleApiClient.ACCOUNT_TYPE}, null, null, null, null), requestCode);
    }
}
