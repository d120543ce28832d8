/*
 * Declares a function type that reports how many parameters it takes.
 */
package app.collections

interface Arity<R> : Function<R> {
    public fun getArity(): Int
}
