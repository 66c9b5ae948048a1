/*
 * Logged when the token claim gave a user id without an e-mail.
 */
package auth

class UserIdWorkingException(message: String) : Throwable(message)
