// Compile-only stand-in for kotlinx.coroutines' internal ThreadContextKt, named by app.util.AppUtils
package coroutineinternal

import continuation.TaskContext

object ThreadContexts {
    @JvmField val NO_THREAD_ELEMENTS = Any()
    /**
     * Always the no-elements marker, where kotlinx installs the context's thread elements.
     */
    fun updateThreadContext(context: TaskContext, countOrElement: Any?): Any? = NO_THREAD_ELEMENTS
    fun restoreThreadContext(context: TaskContext, oldState: Any?) {}
}
