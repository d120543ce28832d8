/*
 * Marker type whose nested Failure wraps a Throwable and equals another Failure only when their
 * exceptions are equal. exceptionOrNull accepts any value and returns the wrapped exception for a
 * Failure, and null otherwise.
 */
package core

import java.io.Serializable

class Outcome<out T> : Serializable {
    class Failure(val exception: Throwable) : Serializable {
        override fun toString(): String {
            return "Failure($exception)"
        }

        override fun equals(other: Any?): Boolean {
            return other is Failure && exception == other.exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }

    companion object {
        @JvmStatic
        fun exceptionOrNull(v: Any?): Throwable? = when (v) {
            is Failure -> v.exception
            else -> null
        }
    }

}
