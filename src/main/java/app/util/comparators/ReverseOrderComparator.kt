/*
 * Orders comparables descending by swapping compareTo's arguments; reversed() returns
 * NaturalOrderComparator.
 */
package app.util.comparators

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
