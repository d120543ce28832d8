// Stand-in for Play Billing's BillingClientImpl (obfuscated b_2), standing in for the Play store too
// (a billing service, not rebuilt here): it connects at once, prices every product asked for with a
// placeholder, and sells nothing: every purchase ends unpaid, so it owns no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.tasks.ResponseHandler;
import app.tasks.RunnableTask;

public class b_2 extends BillingClient {
    /** The price every product shows: nothing can be bought here. */
    static final String PLACEHOLDER_PRICE = "0.00";

    public ResponseHandler d;
    public Context e;
    public Service f;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    public interface Service {
        Bundle c3(String packageName, String sku, String token) throws RemoteException;
    }

    b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.d = new ResponseHandler(context, listener);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Ready at once, with no service bound, unlike Play Billing's asynchronous connection.
        connected = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, PLACEHOLDER_PRICE));
        }
        // Answers on the caller's thread before returning, unlike Play Billing, which answers
        // later.
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /** Nothing is paid: the purchase listener hears so on the main thread. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "Nothing can be paid on this device.");
        main.post(new RunnableTask(this, unpaid));
        return unpaid;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "This store sold no purchase."));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }
}
