/*
 * Keeps a credential request together with the nonce it was built from.
 */
package credential.google

import androidx.credentials.GetCredentialRequest

data class RequestWrapper(
    val request: GetCredentialRequest,
    val nonce: String,
)
