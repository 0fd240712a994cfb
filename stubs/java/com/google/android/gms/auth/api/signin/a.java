/*
 * Stand-in for Google sign-in (not the real library): the sign-in page's answer carries the
 * chosen account's id, which becomes the last signed-in account; an answer without one is a
 * cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.tasks.Task;

public final class a {

    public static final String EXTRA_ACCOUNT_ID = "account_id";

    /** Google's status code of a cancelled sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedIn;

    private a() {
    }

    /** The last signed-in account, or null. */
    public static synchronized GoogleSignInAccount a(Activity activity) {
        return lastSignedIn;
    }

    /** The sign-in client. */
    public static c a(Activity activity, GoogleSignInOptions options) {
        return new c();
    }

    /** The sign-in page's answer as a task. */
    public static Task<GoogleSignInAccount> a(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id == null || id.isEmpty()) {
            return new Task<>(null, new b(SIGN_IN_CANCELLED));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id);
        synchronized (a.class) {
            lastSignedIn = account;
        }
        return new Task<>(account, null);
    }
}
