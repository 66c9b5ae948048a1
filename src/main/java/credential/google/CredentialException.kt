/*
 * Exception type that carries only a message, for credential failures.
 */
package credential.google

class CredentialException(message: String): Throwable(message)
