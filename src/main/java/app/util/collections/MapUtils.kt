/*
 * Builds insertion-ordered maps from pairs, presized through NumberUtils.mapCapacity. A later pair
 * with a repeated key overwrites the earlier value but keeps that key's first position.
 */
package app.util.collections

import ads.NumberUtils

object MapUtils : NumberUtils() {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> {
        @Suppress("UNCHECKED_CAST")
        return if (pairs.size > 0) pairs.toMap(LinkedHashMap<K, V>(NumberUtils.mapCapacity(pairs.size))) else emptyMap<K, V>()
    }

    @JvmStatic
    fun <K, V> Iterable<Pair<K, V>>.toMap(destination: MutableMap<in K, in V>): MutableMap<in K, in V> {
        for ((first, second) in this)
            destination.put(first, second)
        return destination
    }
}
