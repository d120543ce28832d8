package app.math

/**
 * Holds the natural logarithm of 2, computed once at load.
 */
object MathConstants {
    @JvmField
    val LN2: Double = Math.log(2.0)

    init {
        Math.sqrt(Math.sqrt(Math.ulp(1.0)))
    }
}
