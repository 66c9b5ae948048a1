/*
 * Signals that sign-in received a credential other than a Google ID token.
 */
package credential.google

internal class UnexpectedCredentialTypeException(message: String) : Throwable(message)
