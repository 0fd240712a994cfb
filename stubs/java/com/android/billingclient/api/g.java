/*
 * Stand-in for Play Billing's consume parameters (not the real library).
 */
package com.android.billingclient.api;

public class g {

    final String purchaseToken;

    g(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
