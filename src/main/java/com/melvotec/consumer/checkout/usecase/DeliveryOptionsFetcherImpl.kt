/*
 * Returns delivery options for the current session by asking the checkout repository for the cart.
 * A successful result's value is returned as is, and an Error or an Exception both become an empty
 * list.
 */
package com.melvotec.consumer.checkout.usecase

import api.ApiResult
import checkout.CheckoutRepositoryImpl
import session.id.SessionIdSource

class DeliveryOptionsFetcherImpl(
    private val deliveryRepository: CheckoutRepositoryImpl,
    private val getLocale: SessionIdSource,
) : DeliveryOptionsFetcher2 {

    override suspend fun fetchDeliveryOptions(): List<Any> {
        val sessionId = getLocale.getSessionId()
        return when (val result = deliveryRepository.getCart(sessionId)) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> {
                // A failed call cannot be told apart from an empty cart, since both return an
                // empty list.
                emptyList()
            }

            is ApiResult.Exception -> {
                emptyList()
            }
        }
    }
}
