// Stand-in for kotlinx-coroutines-android's internal HandlerContext: a main dispatcher that posts to its handler.
package app.ui.mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean,
) : LooperBase() {
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerDispatcher(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A rejected post is ignored here; HandlerContext cancels the job.
        handler.post(block)
    }
}
