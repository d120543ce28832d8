/*
 * Receives the purchases found by a billing query and hands each one that is not yet acknowledged
 * to the manager screen's handlePurchase, skipping those already acknowledged. The billing result
 * itself is not checked.
 */
package app.tournament.ui;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchasesAcknowledger implements PurchasesResponseListener {
    public final ManagerFragment owner;

    public PurchasesAcknowledger(ManagerFragment owner) {
        this.owner = owner;
    }

    public final void onPurchasesReceived(BillingResult billingResult, List purchasesList) {
        ManagerFragment f = this.owner;
        // The raw list is cast to Purchase elements; an empty list leads to no handlePurchase
        // calls.
        for (Purchase p : (List<Purchase>) purchasesList) {
            if (!p.isAcknowledged()) {
                f.handlePurchase(p);
            }
        }
    }

    /** The purchases found when billing connects. */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesReceived(billingResult, purchases);
    }
}
