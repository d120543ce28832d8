// Stand-in for BillingClientImpl's internal request members that the decompiled publish coroutine calls
package app.tournament.ui

import android.os.Handler
import android.os.Looper
import app.tasks.SharedDefaults
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** The client's handler for timeouts. */
internal fun BillingClient.b(): Handler = Handler(Looper.getMainLooper())

/** The result a request gets when the client has no connection. */
internal fun BillingClient.d(): BillingResult = SharedDefaults.CLIENT_NOT_READY

/** Runs the request; the public API keeps its own time limit, so the timeout action is not needed here. */
internal fun BillingClient.e(request: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? =
    CompletableFuture.completedFuture(request.call())

/** Whether the client is connected (the public isReady). */
internal fun BillingClient.a(): Boolean = isReady
