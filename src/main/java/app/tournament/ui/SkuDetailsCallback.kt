/*
 * Bridges a billing product-details response back into a suspended coroutine.
 */
package app.tournament.ui

import app.tasks.BillingListener
import app.tasks.ConnectionCallback
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SkuDetailsCallback(
val continuation: Continuation<List<SkuDetails>?>,
) : ConnectionCallback {
    override fun onSkuDetailsResponse(result: BillingListener, list: List<SkuDetails>?) {
        // Code 0 resumes with the list, or with an empty list if the list is null; any other code
        // resumes with null.
        if (result.responseCode == 0) {
            continuation.resume(list ?: emptyList())
        } else {
            continuation.resume(null)
        }
    }
}
