// Stand-in for kotlin.sequences.ConstrainedOnceSequence (Kotlin stdlib, internal there)
package app.sequence

class ConstrainedSequence<T>(private var sequence: Sequence<T>?) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        val s = sequence ?: throw IllegalStateException("This sequence can be consumed only once.")
        // Not atomic here; the stdlib class hands the sequence out with getAndSet.
        sequence = null
        return s.iterator()
    }
}
