package app.checks

/** Argument checks that throw on a missing value. */
object Preconditions {
    /**
     * A null value throws IllegalStateException, not NullPointerException.
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = kotlin.checkNotNull(value)
}
