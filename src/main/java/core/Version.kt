/*
 * Fixed version 1.6.10 packed into one int: 1 * 65536 + 6 * 256 + 10 = 67082, which keeps order
 * only while minor and patch stay below 256. Comparison, equality and hashCode all use that code,
 * so every instance is equal.
 */
package core

class Version : Comparable<Version> {
    override fun toString() = "$major.$minor.$patch"

    val major = 1
    val minor = 6
    val patch = 10
    val code = major * 65536 + minor * 256 + patch

    override fun compareTo(other: Version): Int {
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        return code == other.code
    }

    override fun hashCode(): Int {
        return code
    }

    companion object {
        val CURRENT = Version()
    }
}
