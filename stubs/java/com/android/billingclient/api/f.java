/*
 * Stand-in for Play Billing's result (not the real library): 0 OK, 1 user cancelled, 8 item not
 * owned.
 */
package com.android.billingclient.api;

public class f {

    private final int responseCode;

    f(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code. */
    public int a() {
        return responseCode;
    }
}
