/*
 * Immutable pair compared by both values; hashCode treats null as 0, so Tuple(1, 2) hashes to 1 *
 * 31 + 2 = 33.
 */
package core

import java.io.Serializable

class Tuple<out A, out B>(val first: A, val second: B) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tuple<*, *>) return false

        if (first != other.first) return false
        return second == other.second
    }

    override fun hashCode(): Int {
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "($first, $second)"
    }
}
