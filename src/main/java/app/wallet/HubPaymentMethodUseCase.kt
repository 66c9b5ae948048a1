/*
 * Sends deleteWalletPaymentMethod for the method identified by hubId and reports whether it
 * succeeded. The session token and the getSessionId value are read first, and the call itself runs
 * on the IO dispatcher.
 */
package app.wallet

import api.ApiResult
import apicall.PaymentMethodsRemoteSource
import apicall.UnitApiCall
import app.hub.repository.HubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource

class HubPaymentMethodUseCase(
    private val api: PaymentMethodsRemoteSource,
    private val getLocale: SessionIdSource,
    private val hubRepository: HubClient
) {

    suspend fun isAvailable(hubId: String): Boolean {
        val sessionToken = hubRepository.getSessionToken().orEmpty()

        val locale = getLocale.getSessionId()

        val result = withContext(Dispatchers.IO) {
            UnitApiCall(
                api.service.deleteWalletPaymentMethod(locale, sessionToken, hubId),
                api.logger
            ).invoke()
        }

        // Error and Exception both yield false, so callers cannot tell a rejected request from a
        // thrown one.
        return when (result) {
            is ApiResult.Success -> true
            is ApiResult.Error,
            is ApiResult.Exception -> false
        }
    }
}
