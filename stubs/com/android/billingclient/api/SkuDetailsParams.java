// Stand-in for Play Billing's SkuDetailsParams: the product type and ids of a query
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private String skuType;
    private List<String> skusList = new ArrayList<>();

    public List<String> getSkusList() {
        return skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            params.skusList = new ArrayList<>(skus);
            return this;
        }

        /**
         * Builds even with no type set, unlike Play Billing, which throws.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
