/*
 * Attaches one throwable to another as suppressed, through the standard Throwable mechanism.
 */
package app.suppress

import app.platform.SuppressStrategyBase

open class ThrowableSuppressor : SuppressStrategyBase() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
