// Compile-only stand-in for kotlin.ResultKt.createFailure, named by app.util.AppUtils
package result

object ResultFactory {
    fun failure(exception: Throwable): Any = Result.failure<Any?>(exception)
}
