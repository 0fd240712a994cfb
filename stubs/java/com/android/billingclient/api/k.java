/*
 * Stand-in for Play Billing's product details (not the real library).
 */
package com.android.billingclient.api;

public class k {

    private final String id;
    private final double price;
    private final String title;

    k(String id, double price, String title) {
        this.id = id;
        this.price = price;
        this.title = title;
    }

    /** The product id. */
    public String a() {
        return id;
    }

    /** The price. */
    public double d() {
        return price;
    }

    /** The title. */
    public String e() {
        return title;
    }
}
