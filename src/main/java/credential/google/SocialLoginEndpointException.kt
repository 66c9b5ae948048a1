/*
 * Signals that the call deciding new versus existing account did not succeed.
 */
package credential.google

internal class SocialLoginEndpointException(message: String) : Throwable(message)
