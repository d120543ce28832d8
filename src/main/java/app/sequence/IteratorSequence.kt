package app.sequence

class IteratorSequence<T>(
    val iterator: Iterator<T>
) : app.sequence.Sequence<T> {

    /**
     * Every call returns the same stored iterator, so the sequence can be walked only once.
     */
    override fun iterator(): kotlin.collections.Iterator<T> {
        return iterator;
    }

}
