/*
 * Loads the prices of four one-time publish products and wires them to the publish buttons of a
 * ManagerFragment, passing the given dialog to each button's click listener. The billing query is
 * callback based, so it runs inside suspendCoroutine. A SkuDetailsCallback resumes the coroutine
 * with the details, or with null on a non-zero response code. Once resumed, each returned product
 * sets the text and click listener of its matching button.
 */
package app.tournament.ui

import android.app.AlertDialog
import android.text.TextUtils
import app.billing.BillingLogger
import app.tasks.DeferredRunnable
import app.tasks.SharedDefaults
import app.tasks.SkuParams
import app.tasks.SkuQueryTask
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.suspendCoroutine

suspend fun ManagerFragment.publishTournament(dialog: AlertDialog) {
    val publishPrices = listOf(
        "publish_week",
        "publish_month",
        "publish_3month",
        "publish_year"
    )

    // Query the in-app SKU details and resume with them (null on failure)
    val skuDetails = suspendCoroutine<List<SkuDetails>?> { continuation ->
        val billingClient = billingClient
        val skuDetailsCallback = SkuDetailsCallback(continuation)

        // When a() returns false, the callback is fed CLIENT_NOT_READY, which resumes the
        // coroutine with null, and the block returns so no query is built.
        if (!billingClient.a()) {
            skuDetailsCallback.onSkuDetailsResponse(SharedDefaults.CLIENT_NOT_READY, null)
            return@suspendCoroutine
        }

        if (TextUtils.isEmpty("inapp")) {
            BillingLogger.log(
                "BillingClient",
                "Please fix the input params. SKU type can't be empty."
            )
            skuDetailsCallback.onSkuDetailsResponse(SharedDefaults.EMPTY_SKU_TYPE, null)
            return@suspendCoroutine
        }

        // An empty product id throws IllegalArgumentException out of the block, so it propagates
        // from publishTournament instead of resuming the coroutine.
        val skuList = publishPrices.map { productId ->
            if (TextUtils.isEmpty(productId)) {
                throw IllegalArgumentException("SKU must be set.")
            }
            SkuParams(productId)
        }

        val serviceRequest = SkuQueryTask(
            billingClient,
            "inapp",
            skuList,
            skuDetailsCallback,
        )

        val unit = billingClient.e(
            serviceRequest,
            30000L,
            DeferredRunnable(skuDetailsCallback, 0),
            billingClient.b(),
        )
        // On a null result from e, the callback is fed the response from d(); any non-zero code
        // there resumes the coroutine with null.
        if (unit == null) {
            skuDetailsCallback.onSkuDetailsResponse(billingClient.d(), null)
        }
    }


    // Null details leave every button untouched. Ids other than the four publish ones are ignored,
    // and the safe calls skip a null button.
    skuDetails?.forEach { details ->
        val sku = details.sku
        val price = details.price
        when (sku) {
            "publish_week" -> {
                publishWeekButton?.text = price
                publishWeekButton?.setOnClickListener(SkuConfirmClickListener(dialog, this, details))
            }

            "publish_month" -> {
                publishMonthButton?.text = price
                publishMonthButton?.setOnClickListener(SkuCancelClickListener(dialog, this, details))
            }

            "publish_3month" -> {
                publishThreeMonthButton?.text = price
                publishThreeMonthButton?.setOnClickListener(SkuDismissClickListener(dialog, this, details))
            }

            "publish_year" -> {
                publishYearButton?.text = price
                publishYearButton?.setOnClickListener(PurchaseDialogClickListener(dialog, this, details, 0))
            }
        }
    }
}
