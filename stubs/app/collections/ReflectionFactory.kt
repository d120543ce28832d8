// Stand-in for kotlin.jvm.internal.ReflectionFactory (Kotlin stdlib)
package app.collections

open class ReflectionFactory {
    fun renderLambda(lambda: Arity<*>): String =
        lambda.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
