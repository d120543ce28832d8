package app.tournament.ui;

import com.android.billingclient.api.Purchase;

import app.tasks.BillingListener;

import java.util.List;

/**
 * Handles only purchases that are not yet acknowledged.
 */
public final class PurchasesAcknowledger {
    public final ManagerFragment owner;

    public PurchasesAcknowledger(ManagerFragment owner) {
        this.owner = owner;
    }

    public final void onPurchasesReceived(BillingListener billingResult, List purchasesList) {
        ManagerFragment f = this.owner;
        for (Purchase p : (List<Purchase>) purchasesList) {
            // A missing acknowledged field counts as true, so such purchases are skipped.
            if (!p.c.optBoolean("acknowledged", true)) {
                f.handlePurchase(p);
            }
        }
    }

}
