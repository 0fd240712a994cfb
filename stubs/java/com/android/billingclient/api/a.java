/*
 * Stand-in for Play Billing's account identifiers (not the real library).
 */
package com.android.billingclient.api;

public class a {

    private final String accountId;

    a(String accountId) {
        this.accountId = accountId;
    }

    /** The account id given to the purchase flow. */
    public String a() {
        return accountId;
    }
}
