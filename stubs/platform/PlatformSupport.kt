// Compile-only stand-in for kotlin.internal.PlatformImplementations, named by app.util.AppUtils
package platform

open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    companion object {
        @JvmField val current = PlatformSupport()
    }
}
