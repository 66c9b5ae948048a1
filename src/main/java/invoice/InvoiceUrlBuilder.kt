package invoice

import auth.TokenProvider
import session.id.SessionIdSource

class InvoiceUrlBuilder(
    private val getLocale: SessionIdSource,
    private val authRepository: TokenProvider,
) {
    /**
     * Builds the invoice webview URL from the locale, the auth token and the shop id.
     * Returns [InvoiceUrlResult.Unavailable] when no auth token is present.
     */
    suspend fun fetchInvoiceUrl(shopId: String): InvoiceUrlResult {
        // With no token the call returns early, so the session id source is never read and no URL
        // is built.
        val token = authRepository.getToken()?.value
            ?: return InvoiceUrlResult.Unavailable
        val locale = getLocale.getSessionId()
        val url = "https://grocery.example/shop/" +
            locale +
            "/account/request-an-invoice/webview/$shopId/?token=$token"
        return InvoiceUrlResult.Success(url)
    }
}
