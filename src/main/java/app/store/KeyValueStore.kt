/*
 * Declares a put and get store that is also a one-argument Kotlin function.
 */
package app.store

import kotlin.Function1 as UnaryCallback

interface KeyValueStore<K, V> : UnaryCallback<Any?, Any?> {
    fun put(key: K, value: V)

    fun get(key: Any?): Any?
}
