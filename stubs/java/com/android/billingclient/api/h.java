/*
 * Stand-in for Play Billing's consume listener (not the real library).
 */
package com.android.billingclient.api;

public interface h {

    void onConsumeResponse(f billingResult, String purchaseToken);
}
