/*
 * Stand-in for Google sign-in's options (not the real library).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions f = new GoogleSignInOptions(false);

    private final boolean requestEmail;

    private GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    /** The options' builder. */
    public static class a {

        private boolean requestEmail;

        public a(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
        }

        /** Asks for the e-mail address too. */
        public a b() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
