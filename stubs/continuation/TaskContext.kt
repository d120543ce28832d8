// Compile-only stand-in for kotlin.coroutines.CoroutineContext as app.util.AppUtils names it
package continuation

interface TaskContext
