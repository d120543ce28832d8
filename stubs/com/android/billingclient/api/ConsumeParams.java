// Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume
package com.android.billingclient.api;

public final class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
