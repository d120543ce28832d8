/*
 * Closed Int range with step 1 whose equality treats all empty ranges as equal and otherwise
 * compares first and last.
 */
package app.range

class IntRange(
  start: Int,
  endInclusive: Int
) :
  IntProgression(start, endInclusive, 1) {

  override fun equals(other: Any?): Boolean {
    if (other is IntRange) {
      if (!isEmpty() || !other.isEmpty()) {
        if (first != other.first || last != other.last) {
          return false
        }
      }
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // All empty ranges share the hash -1, matching equals; e.g. 2..5 hashes to 67.
    return if (isEmpty()) -1 else first * 31 + last
  }

  override fun isEmpty(): Boolean {
    return first > last
  }

  override fun toString(): String {
    return "$first..$last"
  }

  companion object {
    init {
      IntRange(1, 0)
    }
  }
}
