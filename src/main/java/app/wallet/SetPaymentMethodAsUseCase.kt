/*
 * Sends setDefaultWalletPaymentMethod with a request built from the payment method id and payment
 * type, and reports success as a Boolean. The session token and the getSessionId value are read on
 * the caller's context; only the network call is moved to the IO dispatcher. A null session token
 * is sent as an empty string.
 */
package app.wallet

import api.ApiResult
import apicall.PaymentMethodsRemoteSource
import apicall.UnitApiCall
import app.hub.repository.HubClient
import com.melvotec.consumer.library.payments.model.SetPaymentMethodAsRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource

class SetPaymentMethodAsUseCase(
    private val api: PaymentMethodsRemoteSource,
    private val getLocale: SessionIdSource,
    private val hubRepository: HubClient
) {

    suspend fun setPaymentMethodAs(
        paymentMethodId: String,
        paymentType: String
    ): Boolean {

        val sessionToken = hubRepository.getSessionToken().orEmpty()

        val locale = getLocale.getSessionId()

        val result = withContext(Dispatchers.IO) {
            UnitApiCall(
                api.service.setDefaultWalletPaymentMethod(
                    locale,
                    sessionToken,
                    SetPaymentMethodAsRequestDto(paymentMethodId,paymentType)
                ),
                api.logger
            ).invoke()
        }

        // Any non-success result, whether an Error or an Exception, collapses to false.
        return when (result) {
            is ApiResult.Success -> true
            is ApiResult.Error,
            is ApiResult.Exception -> false
        }
    }
}
