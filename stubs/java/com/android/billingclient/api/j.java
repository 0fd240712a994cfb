/*
 * Stand-in for Play Billing's purchases listener (not the real library).
 */
package com.android.billingclient.api;

import java.util.List;

public interface j {

    void onPurchasesUpdated(f billingResult, List<i> purchases);
}
