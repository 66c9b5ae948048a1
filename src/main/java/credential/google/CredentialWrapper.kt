package credential.google

import credential.core.CredentialData

/**
 * Pairs the returned credential with the nonce of the request that produced it.
 */
data class CredentialWrapper(
    val credential: CredentialData,
    val nonce: String,
)
