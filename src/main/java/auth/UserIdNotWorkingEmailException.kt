/*
 * Logged when the token's user id claim still holds an e-mail.
 */
package auth

class UserIdNotWorkingEmailException(message: String) : Throwable(message)
