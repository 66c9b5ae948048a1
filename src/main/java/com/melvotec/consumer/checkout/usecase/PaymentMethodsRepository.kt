/*
 * Loads the checkout payment methods for the current session and keeps the last successful result
 * in memory. A non-forced invoke returns the cached value when there is one. Otherwise it takes
 * the mutex, checks the cache again and loads from the network. A successful response is turned
 * into a CheckoutPaymentMethods with a parsed Adyen configuration, an express default method and a
 * filtered wallet, and is then cached. Either kind of failure clears the cache and returns
 * Result.failure.
 */
package com.melvotec.consumer.checkout.usecase

import api.ApiResult
import apicall.PaymentMethodsApiCall
import apicall.PaymentMethodsRemoteSource
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import app.hub.repository.HubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import session.id.SessionIdSource

class PaymentMethodsRepository(
    private val paymentMethodsApi: PaymentMethodsRemoteSource,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
) : PaymentMethodsFetcher {
    // Result of the last successful fetch, cleared on failure
    private var cachedPaymentMethods: CheckoutPaymentMethods? = null

    // Serializes concurrent loads
    private val mutex = Mutex()

    /**
     * The check inside the lock stops a second fetch. For example, if callers A and B both miss
     * the cache, A loads and caches the result, and B, once it gets the lock, returns A's result.
     * With forceRefresh set, the method always loads, even right after another load.
     */
    override suspend operator fun invoke(forceRefresh: Boolean): Result<CheckoutPaymentMethods> {

        if (!forceRefresh) cachedPaymentMethods?.let { return Result.success(it) }

        mutex.withLock {
            // Re-verify cache after acquiring lock
            if (!forceRefresh) cachedPaymentMethods?.let { return Result.success(it) }
            return loadPaymentMethods()
        }
    }

    private suspend fun loadPaymentMethods(): Result<CheckoutPaymentMethods> {
        // A null session token is passed on as an empty string, so the request is still made.
        val token = hubRepository.getSessionToken().orEmpty()
        val sessionId = getLocale.getSessionId()

        val apiCall = paymentMethodsApi.service.getOrderPaymentMethods(sessionId, token)
        val logger = paymentMethodsApi.logger
        return when (
            val paymentMethodsCall = withContext(Dispatchers.IO) {
                PaymentMethodsApiCall(
                    call = apiCall,
                    logContext = logger,
                )()
            }
        ) {
            is ApiResult.Success -> {
                val response = paymentMethodsCall.value
                val apiKey = response.apiKey
                val adyeenPaymentMethods = response.adyenConfig
                // JSONObject throws JSONException on a malformed string. That exception leaves
                // this method uncaught instead of becoming a Result.failure, and the cache keeps
                // its previous value.
                val adyenConfig = PaymentMethodsApiResponse.SERIALIZER.deserialize(
                    JSONObject(adyeenPaymentMethods)
                )
                val tokenizedPaymentMethods = response.tokenizedPaymentMethods
                // The express method is found by the default's type. paywithgoogle is looked up
                // among the plain payment methods. klarna_paynow and paypal take the first ready
                // tokenized entry, and scheme matches on tokenUniqueReference. The result is null
                // when nothing matches or the mapper rejects the entry.
                val defaultPaymentMethod = when (response.defaultPaymentMethod?.type) {
                    "paywithgoogle" -> response.paymentMethods.find { it.type == "paywithgoogle" }
                        ?.let {
                            SavedPaymentMethod.GooglePay(it.hashCode(), it.type, it.name)
                        }

                    "klarna_paynow" -> {
                        tokenizedPaymentMethods
                            .find { it.isKlarnaPayNowReady }
                            ?.let {
                                PaymentMethodMappers.toKlarnaOption(it)
                            }
                    }

                    "scheme" -> {
                        tokenizedPaymentMethods
                            .find {
                                // If the default's reference is null, the first tokenized entry
                                // that also has a null reference matches.
                                it.tokenUniqueReference ==
                                    response.defaultPaymentMethod?.tokenUniqueReference
                            }?.let {
                                PaymentMethodMappers.toSchemeOption(it)
                            }
                    }

                    "paypal" -> {
                        tokenizedPaymentMethods
                            .find { it.isPayPalReady }
                            ?.let {
                                PaymentMethodMappers.toPaypalOption(it)
                            }
                    }

                    else -> null
                }
                // An entry is kept if it meets at least one readiness flag, whatever its type
                // string says.
                val correctPaymentMethods = tokenizedPaymentMethods.filterTo(ArrayList()) {
                    it.isSchemeComplete || it.isKlarnaPayNowReady || it.isPayPalReady
                }
                val result = CheckoutPaymentMethods(
                    apiKey = apiKey,
                    apiResponse = adyenConfig,
                    isMasterCardCampaignActive = false,
                    expressPaymentMethod = defaultPaymentMethod,
                    wallet = CheckoutPaymentMethods.Wallet(
                        paymentMethods = response.paymentMethods,
                        tokenizedPaymentMethods = correctPaymentMethods
                    )
                )
                // The result is cached only after the whole response has been mapped, so a later
                // non-forced call can return it without a network request.
                cachedPaymentMethods = result
                Result.success(result)
            }

            is ApiResult.Error -> {
                // Clearing the cache makes the next non-forced call try the network again instead
                // of returning an earlier result.
                cachedPaymentMethods = null
                Result.failure(GetPaymentMethodsFailed(paymentMethodsCall.error.message))
            }

            is ApiResult.Exception -> {
                cachedPaymentMethods = null
                // The exception is passed on unwrapped, while API errors at 236 are wrapped in
                // GetPaymentMethodsFailed with the error message.
                Result.failure(paymentMethodsCall.exception)
            }
        }
    }
}
