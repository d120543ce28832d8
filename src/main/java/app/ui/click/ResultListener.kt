/*
 * Generic callback that delivers a nullable typed result, or a cancellation.
 */
package app.ui.click

import androidx.activity.result.AuthRpcClient

interface ResultListener<T : AuthRpcClient> {
    fun onResult(result: T?)
    fun onCancel()
}
