/*
 * Stand-in for Play Billing's consume parameters under their public name (not the real library).
 */
package com.android.billingclient.api;

public class ConsumeParams extends g {

    private ConsumeParams(String purchaseToken) {
        super(purchaseToken);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
