package app.cart.mapper

import app.cart.model.Price
import app.cart.model.PriceBreakdown
import app.cart.summary.CartSummaryState

/**
 * Turns a cart's price breakdown into the price summary's state (rows, fees, prime banner).
 */
interface CartSummaryStateMapper {
    fun create(
        priceBreakdown: PriceBreakdown?,
        showPrimeBanner: Boolean,
        isSubscriber: Boolean,
        remainingFreeDeliveryAmount: Price?,
        isPrimeTrial: Boolean,
    ): CartSummaryState
}
