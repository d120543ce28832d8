/*
 * Turns an iterator into a ConstrainedSequence built over an IteratorSequence of it.
 */
package app.sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = IteratorSequence(this)
    return sequence as? ConstrainedSequence<T> ?: ConstrainedSequence(sequence)
}
