package credential.google

import credential.core.GetCredentialRequest2

/**
 * Keeps the nonce alongside the request so it reaches CredentialWrapper after resolving.
 */
data class GoogleCredentialRequestWrapper(
    val request: GetCredentialRequest2,
    val nonce: String,
)
