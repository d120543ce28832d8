// Stand-in for kotlin.internal.PlatformImplementationsKt (Kotlin stdlib, internal there)
package app.platform

object PlatformSupport {
    @JvmField
    val instance = SuppressStrategyBase()
}
