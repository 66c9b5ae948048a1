/*
 * Fetches the user's payment methods from a remote service and turns them into a PaymentMethods
 * value for checkout. fetchPaymentMethods reads a token from the hub client and an id from the
 * session source, then runs the call on the IO dispatcher. Error and exception outcomes become a
 * GetPaymentMethodsFailed result carrying their message. On success it parses the embedded Adyen
 * configuration and picks out the default method.
 */
package app.checkout.paymentmethods

import api.ApiResult
import apicall.PaymentMethodsApiCall
import apicall.PaymentMethodsRemoteSource
import app.hub.repository.HubClient
import app.voucher.model.PaymentMethodsV2
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.melvotec.consumer.feature.subscriptionplans.domain.GetPaymentMethodsFailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import session.id.SessionIdSource

internal class GetPaymentMethodsImpl(
    private val paymentMethodsSource: PaymentMethodsRemoteSource,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
) : PaymentMethodsRepository {

    override suspend fun fetchPaymentMethods(): Result<PaymentMethods> {
        // A missing session token is sent as an empty string rather than stopping the request.
        val userId = hubRepository.getSessionToken().orEmpty()
        val countryCode = getLocale.getSessionId()
        val paymentMethodsCall = paymentMethodsSource.service.getPrimePaymentMethods(countryCode, userId)
        val logger = paymentMethodsSource.logger
        // The call is built on the caller's thread but executed inside
        // withContext(Dispatchers.IO), so the blocking network work stays off the calling
        // dispatcher.
        return when (val apiResult = withContext(Dispatchers.IO) { PaymentMethodsApiCall(paymentMethodsCall, logger)() }) {
            is ApiResult.Error -> Result.failure(GetPaymentMethodsFailed(message = apiResult.error.message))
            is ApiResult.Exception -> Result.failure(GetPaymentMethodsFailed(message = apiResult.exception.message))
            is ApiResult.Success -> {
                val data = apiResult.value
                // JSONObject throws if adyenConfig is not valid JSON, and that exception leaves
                // this suspend call instead of becoming a Result.failure.
                val sdkApiResponse = JSONObject(data.adyenConfig).let(PaymentMethodsApiResponse.SERIALIZER::deserialize)
                // defaultPaymentMethodHash is the hash code of the matched wallet entry, not the
                // entry itself; it is null when no default is given or nothing matches.
                val paymentMethods = PaymentMethods(
                    apiKey = data.apiKey,
                    sdkConfig = data.adyenConfig,
                    apiResponse = sdkApiResponse,
                    defaultPaymentMethodHash = findDefaultPaymentMethodKey(data),
                    wallet = PaymentMethods.Wallet(
                        paymentMethods = data.paymentMethods,
                        tokenizedPaymentMethods = data.tokenizedPaymentMethods,
                    ),
                )
                Result.success(paymentMethods)
            }
        }
    }
}

// Looks the default method up among the tokenized ones first, then among the plain payment methods.
internal fun findDefaultPaymentMethodKey(data: PaymentMethodsV2): Int? = data.defaultPaymentMethod?.let { defaultMethod ->
    data.tokenizedPaymentMethods.find { method -> method.tokenUniqueReference == defaultMethod.tokenUniqueReference }?.hashCode()
        ?: data.paymentMethods.find { method -> method.type == defaultMethod.type }?.hashCode()
}
