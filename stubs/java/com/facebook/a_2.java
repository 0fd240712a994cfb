/*
 * Stand-in for the Facebook access token (not the real library): the current token is the one the
 * login stand-in made for the user who signed in last, kept in the app's preferences.
 */
package com.facebook;

import android.content.SharedPreferences;

public final class a_2 {

    private final String token;
    private final String userId;
    private final long expires;

    public a_2(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    /** The current token, or null when nobody signed in. */
    public static a_2 a() {
        SharedPreferences store = store();
        String token = store.getString("token", null);
        return token == null ? null : new a_2(token, store.getString("user_id", null), store.getLong("expires", 0));
    }

    static void a(a_2 token) {
        store().edit().putString("token", token.token).putString("user_id", token.userId).putLong("expires", token.expires).commit();
    }

    private static SharedPreferences store() {
        return m.i().getSharedPreferences("com.facebook.AccessTokenManager", 0);
    }

    /** The token string. */
    public String d() {
        return token;
    }

    /** The user id. */
    public String m() {
        return userId;
    }

    /** True once the token has expired. */
    public boolean o() {
        return System.currentTimeMillis() >= expires;
    }
}
