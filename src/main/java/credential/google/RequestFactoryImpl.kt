/*
 * Wraps the given nonce in one Google ID option and returns a credential request containing only
 * that option.
 */
package credential.google

import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

class RequestFactoryImpl : RequestFactory {
    override fun createRequest(nonce: String): GetCredentialRequest {
        val nonceRequest = GetGoogleIdOption.Builder().setNonce(nonce).build()
        return GetCredentialRequest(listOf(nonceRequest))
    }
}
