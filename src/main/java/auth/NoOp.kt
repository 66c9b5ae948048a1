/*
 * Result with no payload, returned when login reports an invalid user.
 */
package auth

object NoOp : AuthResult()
