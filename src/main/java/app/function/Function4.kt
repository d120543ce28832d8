/*
 * Marker function type with four parameter types that declares no invoke.
 */
package app.function

interface Function4<P1, P2, P3, P4, R> : Function<R>
