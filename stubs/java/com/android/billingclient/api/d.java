/*
 * Stand-in for Play Billing's connection state listener (not the real library).
 */
package com.android.billingclient.api;

public interface d {

    void onBillingSetupFinished(f billingResult);

    void onBillingServiceDisconnected();
}
