package app.tasks

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsResponseListener

/** A billing request's result. */
typealias BillingListener = BillingResult

/** Receives the SKU details of a query. */
typealias ConnectionCallback = SkuDetailsResponseListener
