package app.util2

/** The current time in milliseconds. */
object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /**
     * Another name for now(); both read the same system clock.
     */
    @JvmStatic
    fun currentTimeMillis(): Long = now()
}
