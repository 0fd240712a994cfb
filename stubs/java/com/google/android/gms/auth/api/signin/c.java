/*
 * Stand-in for Google's sign-in client (not the real library): gives the sign-in page's Intent.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    c() {
    }

    /** The sign-in page's Intent; its answer carries the chosen account's id under a.EXTRA_ACCOUNT_ID. */
    public Intent a() {
        return new Intent(ACTION_SIGN_IN);
    }
}
