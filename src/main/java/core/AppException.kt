/*
 * Unchecked exception open for subclassing, with or without a message.
 */
package core

open class AppException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
