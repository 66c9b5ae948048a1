/*
 * Pairs a returned credential with the nonce its request carried.
 */
package credential.google

import androidx.credentials.Credential

data class CredentialWrapper(
    val credential: Credential,
    val nonce: String,
)
