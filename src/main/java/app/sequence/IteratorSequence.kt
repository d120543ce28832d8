/*
 * Wraps one iterator as a Sequence that returns that same iterator on every iterator() call.
 */
package app.sequence

class IteratorSequence<T>(
    val iterator: Iterator<T>
) : kotlin.sequences.Sequence<T> {

    override fun iterator(): kotlin.collections.Iterator<T> {
        return iterator;
    }

}
