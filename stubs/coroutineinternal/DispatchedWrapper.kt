// Compile-only stand-in for kotlinx.coroutines' internal DispatchedContinuation, named by app.util.AppUtils
package coroutineinternal

import continuation.ResumeTarget

abstract class DispatchedWrapper<T> : ResumeTarget<T> {
    abstract val continuation: ResumeTarget<T>
    var threadState: Any? = null
}
