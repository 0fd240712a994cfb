/*
 * Stand-in for Play Billing's purchase (not the real library).
 */
package com.android.billingclient.api;

public class i {

    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private final a accountIdentifiers;

    i(String orderId, String packageName, String productId, String purchaseToken, a accountIdentifiers) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = accountIdentifiers;
    }

    /** The order id. */
    public String a() {
        return orderId;
    }

    /** The package name. */
    public String b() {
        return packageName;
    }

    /** The product id. */
    public String c() {
        return productId;
    }

    /** The purchase token. */
    public String d() {
        return purchaseToken;
    }

    /** The account identifiers. */
    public a g() {
        return accountIdentifiers;
    }
}
