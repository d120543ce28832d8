// Compile-only stand-in for kotlinx.coroutines' internal UndispatchedCoroutine, named by app.util.AppUtils
package coroutine

abstract class UndispatchedCompletion<T> {
    abstract fun clearThreadContext(): Boolean
}
