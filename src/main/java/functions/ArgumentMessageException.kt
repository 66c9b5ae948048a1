/*
 * IllegalArgumentException subtype carrying only a message.
 */
package functions

class ArgumentMessageException(message: String) : IllegalArgumentException(message)
