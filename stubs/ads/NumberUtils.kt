// Stand-in for kotlin.collections.MapsKt (Kotlin stdlib; mapCapacity is internal there), with the formats' power-of-two check
package ads

open class NumberUtils {
    companion object {
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = when {
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            expectedSize < 1 shl 30 -> ((expectedSize / 0.75F) + 1.0F).toInt()
            else -> Int.MAX_VALUE
        }

        /** True for 1, 2, 4, 8, …; false for zero and negatives. */
        @JvmStatic
        fun isPowerOfTwo(n: Int): Boolean = n > 0 && n and (n - 1) == 0
    }
}
