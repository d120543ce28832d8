/*
 * Yields start, start plus step and so on up to end inclusive, and is empty when start already
 * lies beyond end in the step's direction.
 */
package app.range

import kotlin.collections.IntIterator
import java.util.NoSuchElementException

class IntProgressionIterator(
  start: Int,
  end: Int,
  stepTo: Int
) :
  IntIterator() {
  val finalTo: Int
  var hasNext: Boolean
  var next: Int
  val step: Int

  init {
    step = stepTo
    finalTo = end
    hasNext =
      if (stepTo > 0) start <= end else start >= end
    next = if (hasNext) start else finalTo
  }

  override fun hasNext(): Boolean {
    return hasNext
  }

  override fun nextInt(): Int {
    val value = next
    // Iteration ends once the value equals finalTo, e.g. 1 to 5 by 2 yields 1, 3, 5; a further
    // call then throws.
    if (value == finalTo) {
      if (!hasNext) {
        throw NoSuchElementException()
      }
      hasNext = false
    } else {
      next = step + value
    }
    return value
  }
}
