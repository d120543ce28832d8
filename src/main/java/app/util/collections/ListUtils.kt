package app.util.collections

import ads.NumberUtils
import java.util.Arrays
import java.util.NoSuchElementException

object ListUtils {
    @JvmStatic
    fun <T> List<T>.first(): T {
        if (isEmpty()) throw NoSuchElementException("List is empty.")
        return get(0)
    }

    @JvmStatic
    fun <T> List<T>.firstOrNull(): T? {
        return if (isEmpty()) null else get(0)
    }

    /** The element at index, or null when the index is outside the list. */
    @JvmStatic
    fun <T> List<T>.safeGet(index: Int): T? = if (index in indices) get(index) else null

    @JvmStatic
    fun <T> List<T>.getOrNull(index: Int): T? {
        return if (index >= 0 && index <= lastIndex) get(index) else null
    }

    @JvmStatic
    fun <T> List<T>.last(): T {
        if (isEmpty()) throw NoSuchElementException("List is empty.")
        return get(lastIndex)
    }

    @JvmStatic
    fun <T> List<T>.lastOrNull(): T? {
        return if (isEmpty()) null else get(size - 1)
    }

    @JvmStatic
    fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
        // An Iterable that is not a Collection is copied into a list and sorted there.
        if (this !is Collection<T>) return toMutableList().apply { java.util.Collections.sort(this, comparator) }
        val collection = this as Collection<T>
        if (collection.size <= 1) return this.toList()
        @Suppress("UNCHECKED_CAST")
        return (collection.toTypedArray<Any?>() as Array<T>).apply { if (size > 1) Arrays.sort(this, comparator) }.asList()
    }

    @JvmStatic
    fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
        for (item in this)
            destination.add(item)
        return destination
    }

    @JvmStatic
    fun <T> Iterable<T>.toList(): List<T> {
        if (this is Collection<T>) {
            return when (size) {
                0 -> emptyList()
                // For a non-list collection, the single element is read through the iterator
                // because there is no index access.
                1 -> listOf(if (this is List<T>) this.get(0) else iterator().next())
                else -> ArrayList(this)
            }
        }
        // A plain iterable has no known size, so it is first copied into a mutable list and then
        // wrapped read-only.
        return this.toMutableList()
    }

    @JvmStatic
    fun <T> Iterable<T>.toMutableList(): MutableList<T> {
        if (this is Collection<T>)
            return ArrayList(this)
        // Falls back to element-by-element copying when no size is known.
        return toCollection(ArrayList<T>())
    }

    @JvmStatic
    fun <T> Iterable<T>.toSet(): Set<T> {
        // An Iterable that is not a Collection is copied element by element; a single element of
        // a non-list collection is read through the iterator.
        if (this !is Collection<T>) return toCollection(LinkedHashSet<T>())
        return when ((this as Collection<T>).size) {
            0 -> emptySet()
            1 -> java.util.Collections.singleton(if (this is List<T>) this.get(0) else iterator().next())
            else -> toCollection(LinkedHashSet<T>(NumberUtils.mapCapacity(size)))
        }
    }
}
