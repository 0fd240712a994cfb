/*
 * Stand-in for the Facebook callback manager (not the real library): hands the login page's answer
 * to the callback that the login manager registered.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.n;
import com.facebook.login.p;

import java.util.UUID;

public class e {

    /** How long a new token lasts: sixty days. */
    private static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;

    private g<p> callback;

    private e() {
    }

    /** Registers the login callback. */
    public void a(g<p> callback) {
        this.callback = callback;
    }

    /**
     * Takes an activity result; false when the request code is not the login page's. RESULT_OK
     * with a user id makes that user's token current and reports success; RESULT_CANCELED reports
     * a cancel; anything else an error.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != n.LOGIN_REQUEST_CODE) {
            return false;
        }
        if (callback == null) {
            return true;
        }
        String userId = data == null ? null : data.getStringExtra(n.EXTRA_USER_ID);
        if (resultCode == Activity.RESULT_OK && userId != null && !userId.isEmpty()) {
            a_2 token = new a_2(UUID.randomUUID().toString(), userId, System.currentTimeMillis() + TOKEN_LIFETIME);
            a_2.a(token);
            callback.onSuccess(new p(token));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new i("Facebook login failed"));
        }
        return true;
    }

    /** The factory of callback managers. */
    public static class a {

        public static e a() {
            return new e();
        }
    }
}
