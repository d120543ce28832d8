// Compile-only stand-in for kotlinx.coroutines' internal DispatchedTask, named by app.util.AppUtils
package coroutine

abstract class QueuedTask {
    abstract fun takeState(): Any?
    open fun exceptionalResult(state: Any?): Throwable? = null
    open fun successfulResult(state: Any?): Any? = state
}
