// Compile-only stand-in for kotlin.coroutines.Continuation as app.util.AppUtils names it
package continuation

interface ResumeTarget<T> {
    val context: TaskContext
    fun resumeWith(result: Any?)
}
