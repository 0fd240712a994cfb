/*
 * Stand-in for Play Billing's product details listener (not the real library).
 */
package com.android.billingclient.api;

import java.util.List;

public interface m {

    void onSkuDetailsResponse(f billingResult, List<k> skuDetailsList);
}
