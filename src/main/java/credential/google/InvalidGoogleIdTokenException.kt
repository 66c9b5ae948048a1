/*
 * Signals that parsing the Google ID token credential failed.
 */
package credential.google

internal class InvalidGoogleIdTokenException(message: String) : Throwable(message)
