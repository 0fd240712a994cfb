/*
 * Stand-in for Google sign-in's account (not the real library).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;

    public GoogleSignInAccount(String id) {
        this.id = id;
    }

    /** The account id. */
    public String a() {
        return id;
    }
}
