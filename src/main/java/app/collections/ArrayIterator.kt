/*
 * Walks an array front to back as a mutable iterator that refuses removal.
 */
package app.collections

class ArrayIterator<out T>(val array: Array<out T>) : MutableIterator<T> {
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so the failed call leaves index at array.size, and each later
            // call fails the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
