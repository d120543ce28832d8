/*
 * Function type invoked with no arguments and no return value.
 */
package app.function

interface Action<R> : Function<R> {
    operator fun invoke()
}
