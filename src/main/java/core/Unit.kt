/*
 * Singleton with no state whose toString returns the text kotlin.Unit.
 */
package core

object Unit {
    override fun toString() = "kotlin.Unit"
}
