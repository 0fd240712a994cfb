/*
 * Stand-in for Google sign-in (not the real library): the sign-in page's answer carries the
 * chosen account's id, which becomes the last signed-in account, kept in the app's preferences as
 * the device keeps it; an answer without one is a cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.b;
import com.google.android.gms.tasks.Task;

public final class a {

    public static final String EXTRA_ACCOUNT_ID = "account_id";

    /** Google's status code of a cancelled sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private a() {
    }

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount a(Activity activity) {
        String id = store().getString(EXTRA_ACCOUNT_ID, null);
        return id == null ? null : new GoogleSignInAccount(id);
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
        store().edit().putString(EXTRA_ACCOUNT_ID, id).commit();
        return new Task<>(new GoogleSignInAccount(id), null);
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("google_sign_in", 0);
    }
}
