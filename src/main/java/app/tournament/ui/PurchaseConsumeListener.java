/*
 * Receives the billing result after a purchase is acknowledged. When the response code is 0, it
 * logs "Purchase consumed" under the manager screen's class name; other codes are ignored.
 */
package app.tournament.ui;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import com.android.billingclient.api.BillingResult;

public final class PurchaseConsumeListener implements AcknowledgePurchaseResponseListener {
    public final ManagerFragment owner;

    public PurchaseConsumeListener(ManagerFragment owner) {
        this.owner = owner;
    }

    public final void onConsumeFinished(BillingResult billingResult, String itemId) {
        if (billingResult.getResponseCode() == 0) {
            Log.e(ManagerFragment.class.getSimpleName(), "Purchase consumed");
        }
    }

    /** The acknowledgement of a bought publish period ends here. */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The item id passed on is null, because an acknowledgement result carries only the
        // billing result.
        onConsumeFinished(billingResult, null);
    }
}
