/*
 * Logged when the user id claim could not be read at all.
 */
package auth

class UserIdNotWorkingNullException(message: String) : Throwable(message)
