package app.tournament.ui;

import android.util.Log;

import app.tasks.BillingListener;

/**
 * Logs a consumed purchase. Response code 0 is the only case that gets logged.
 */
public final class PurchaseConsumeListener {
    public final ManagerFragment owner;

    public PurchaseConsumeListener(ManagerFragment owner) {
        this.owner = owner;
    }

    public final void onConsumeFinished(BillingListener billingResult, String itemId) {
        if (billingResult.responseCode == 0) {
            Log.e(ManagerFragment.class.getSimpleName(), "Purchase consumed");
        }
    }

}
