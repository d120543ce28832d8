/*
 * Unchecked exception that always requires a message.
 */
package core

class StateException(message: String) : RuntimeException(message) {
}
