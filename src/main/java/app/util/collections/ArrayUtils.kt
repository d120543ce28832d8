/*
 * Copies elements from startIndex up to, but not including, endIndex into destination at
 * destinationOffset using System.arraycopy, then returns destination.
 */
package app.util.collections

object ArrayUtils {
    @JvmStatic
    fun <T> Array<T>.copyInto(destination: Array<T>,
            destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size): Array<T> {
        System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
        return destination
    }
}
