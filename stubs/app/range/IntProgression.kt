// Stand-in for kotlin.ranges.IntProgression (Kotlin stdlib; its constructor is internal there)
package app.range

/**
 * A zero step is not rejected here; Kotlin throws IllegalArgumentException.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first = start
    val last = if (step > 0 && start < endInclusive) endInclusive - Math.floorMod(endInclusive - start, step)
        else if (step < 0 && start > endInclusive) endInclusive + Math.floorMod(start - endInclusive, -step) else endInclusive

    open fun isEmpty() = if (step > 0) first > last else first < last

    override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)
}
