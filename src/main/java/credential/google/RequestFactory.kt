/*
 * Contract for building a credential request around a given nonce.
 */
package credential.google

import androidx.credentials.GetCredentialRequest

interface RequestFactory {
    fun createRequest(nonce: String): GetCredentialRequest
}
