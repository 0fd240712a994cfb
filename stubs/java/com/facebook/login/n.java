/*
 * Stand-in for the Facebook login manager (not the real library): starts the login page for a
 * result, whose answer carries the signed-in user's id under EXTRA_USER_ID.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.e;
import com.facebook.g;

import java.util.ArrayList;
import java.util.Collection;

public class n {

    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_USER_ID = "user_id";

    private static final n INSTANCE = new n();

    private n() {
    }

    public static n a() {
        return INSTANCE;
    }

    /** Registers the callback in the callback manager. */
    public void a(e callbackManager, g<p> callback) {
        callbackManager.a(callback);
    }

    /** Starts the login page for the given permissions. */
    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
