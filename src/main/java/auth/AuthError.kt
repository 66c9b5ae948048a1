/*
 * Sealed base for auth errors; its subclasses must share its package and module.
 */
package auth

sealed class AuthError
