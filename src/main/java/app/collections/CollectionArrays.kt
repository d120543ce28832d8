/*
 * Converts collections to arrays and holds fixed sort settings. Both toArray overloads treat the
 * collection's reported size only as a first guess. They fill from its iterator, grow by about
 * half when more elements arrive, and trim or null-terminate when fewer do. The object also serves
 * a KeyDataProvider lookup from the service registry.
 */
package app.collections

import flags.Components
import flags.KeyDataProvider
import services.ServiceHolder
import services.ServiceRegistry
import io.realm.Sort

object CollectionArrays : KeyDataProvider {
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmField
    val KEYS = arrayOf("activeTimeStamp", "tournamentString")

    @JvmField
    val SORT_ORDERS = arrayOf(Sort.DESCENDING, Sort.ASCENDING)

    /**
     * Read with ASCENDING_ORDER by index: tournamentString ascending only.
     */
    @JvmField
    val SINGLE_KEY = arrayOf("tournamentString")

    @JvmField
    val ASCENDING_ORDER = arrayOf(Sort.ASCENDING)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Both a reported size of zero and an iterator that is already empty give the shared empty
        // array.
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // array is full: done unless the iterator still has elements
                if (!iterator.hasNext()) return result
                // more elements than the reported size, so grow the array
                var newSize = (i * 3 + 1).ushr(1)
                // Growth is about 1.5 times, for example i = 4 gives (13 ushr 1) = 6. When that
                // fails to exceed i, size is capped at 2147483645, and OutOfMemoryError is thrown
                // once i has reached it.
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than reported, for example size 5 but only 3 yielded: the result
                // is trimmed to copyOf(3).
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // The caller's array is filled in place when it can hold the reported size. Otherwise a
        // new array of the same component type is made at that size.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // array is full: done unless the iterator still has elements
                if (!iterator.hasNext()) return result
                // more elements than the reported size, so grow the array
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                // After growing, result is no longer the caller's array, so the end check below
                // returns a trimmed copy.
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the caller's array has room left, the slot after the last element is set to
                // null to mark the end. For example, length 5 with 3 elements sets array[3] to
                // null and leaves array[4] untouched.
                if (result == array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }

    override fun getRowCount(): Any {
        val definitions = Components.entries
        // Casts the registry's current value to ServiceHolder and returns its long. Any other type
        // makes the cast throw ClassCastException.
        return (ServiceRegistry.current.get() as ServiceHolder).getLong()
    }
}
