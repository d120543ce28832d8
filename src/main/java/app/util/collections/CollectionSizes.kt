package app.util.collections

import app.util.base.CollectionUtils

object CollectionSizes : CollectionUtils() {
    @JvmStatic
    fun <T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection<*>) this.size else 10
}
