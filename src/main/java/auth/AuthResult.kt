/*
 * Sealed base for sign-in outcomes, so that when expressions over results are exhaustive.
 */
package auth

sealed class AuthResult
