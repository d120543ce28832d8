// Compile-only stand-in for kotlinx.coroutines' internal CoroutineContextKt, named by app.util.AppUtils
package coroutine

import continuation.ResumeTarget
import continuation.TaskContext

object CompletionContexts {
    /**
     * Always null here, where kotlinx returns the undispatched coroutine it finds in the chain.
     */
    fun updateUndispatchedCompletion(continuation: ResumeTarget<*>, context: TaskContext, oldValue: Any?): UndispatchedCompletion<*>? = null
}
