// Stand-in for kotlin.jvm.internal.Reflection (Kotlin stdlib)
package app.collections

object ReflectionSupport {
    @JvmField
    val factory = ReflectionFactory()
}
