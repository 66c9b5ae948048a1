package credential.google

import credential.core.GetCredentialRequest2

interface RequestFactory {
    /**
     * Builds a credential request carrying the given nonce.
     */
    fun createRequest(nonce: String): GetCredentialRequest2
}
