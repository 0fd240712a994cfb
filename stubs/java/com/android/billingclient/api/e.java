/*
 * Stand-in for Play Billing's purchase flow parameters (not the real library).
 */
package com.android.billingclient.api;

public class e {

    final k product;
    final String accountId;

    private e(k product, String accountId) {
        this.product = product;
        this.accountId = accountId;
    }

    public static a j() {
        return new a();
    }

    /** The parameters' builder. */
    public static class a {

        private k product;
        private String accountId;

        public a a(k product) {
            this.product = product;
            return this;
        }

        /** The account id that comes back with the purchase. */
        public a a(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public e a() {
            return new e(product, accountId);
        }
    }
}
