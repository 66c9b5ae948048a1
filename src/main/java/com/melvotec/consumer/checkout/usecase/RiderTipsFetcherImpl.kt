package com.melvotec.consumer.checkout.usecase

import api.ApiResult
import app.cart.source.CartTrackingStore
import checkout.CheckoutRepositoryImpl
import checkout.model.RiderTip

/**
 * The rider tips offered for the stored cart (centAmount in minor units becomes the price). A
 * failed call offers no tips.
 */
internal class RiderTipsFetcherImpl(
    private val checkoutRepository: CheckoutRepositoryImpl,
    private val cartTrackingStore: CartTrackingStore,
) : RiderTipsFetcher {

    override suspend fun invoke(): List<RiderTip> {
        val result = checkoutRepository.getCart(cartTrackingStore.getCartId().orEmpty())
        return (result as? ApiResult.Success)?.value?.riderTips.orEmpty().map {
            RiderTip(it.price.centAmount.toBigDecimal().movePointLeft(2))
        }
    }
}
