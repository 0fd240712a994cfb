/*
 * Stand-in for the Facebook access token (not the real library): the current token is the one the
 * login stand-in made for the user who signed in last.
 */
package com.facebook;

public final class a_2 {

    private static a_2 current;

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
        return current;
    }

    static void a(a_2 token) {
        current = token;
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
