package app.store

import app.callback.UnaryCallback

interface KeyValueStore<K, V> : StoreBase, UnaryCallback<Any?, Any?> {
    /**
     * Keys are typed on put, but get accepts any key and returns an untyped value.
     */
    fun put(key: K, value: V)

    fun get(key: Any?): Any?
}
