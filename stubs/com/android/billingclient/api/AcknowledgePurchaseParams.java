// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds even with no token set, unlike Play Billing, which throws.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
