/*
 * Stand-in for the Facebook login result (not the real library).
 */
package com.facebook.login;

import com.facebook.a_2;

public class p {

    private final a_2 token;

    public p(a_2 token) {
        this.token = token;
    }

    /** The access token of the login. */
    public a_2 a() {
        return token;
    }
}
