/*
 * Outcome of resolving a request: a credential, user cancellation, or another exception.
 */
package credential.google

sealed interface ResolveResult {
    data class Success(val credential: CredentialWrapper) : ResolveResult
    data object Cancelled : ResolveResult
    data class Failure(val throwable: Exception) : ResolveResult
}
