/*
 * Gives a collection's size, or 10 for any other iterable.
 */
package app.util.collections

object CollectionSizes {
    @JvmStatic
    fun <T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection<*>) this.size else 10
}
