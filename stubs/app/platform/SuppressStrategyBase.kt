// Stand-in for kotlin.internal.PlatformImplementations (Kotlin stdlib, internal there)
package app.platform

open class SuppressStrategyBase {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
