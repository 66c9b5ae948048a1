package credential.google

import credential.core.GetCredentialRequest2
import credential.google.model.NonceRequest

class RequestFactoryImpl : RequestFactory {
    override fun createRequest(nonce: String): GetCredentialRequest2 {
        val nonceRequest = NonceRequest(nonce)
        // The request holds exactly one option, the nonce request.
        return GetCredentialRequest2(listOf(nonceRequest))
    }
}
