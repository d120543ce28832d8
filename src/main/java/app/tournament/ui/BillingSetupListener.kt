/*
 * Reacts to billing client connection events: a finished setup queries in-app purchases for
 * PurchasesAcknowledger, and a disconnect is only logged.
 */
package app.tournament.ui

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(val manager: ManagerFragment) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a zero response code starts the query; any other setup result does nothing.
        if (billingResult.responseCode == 0) {
            manager.billingClient.queryPurchasesAsync("inapp", PurchasesAcknowledger(manager))
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.e(BillingSetupListener::class.java.simpleName, "Billing Client Disconnected")
    }
}
