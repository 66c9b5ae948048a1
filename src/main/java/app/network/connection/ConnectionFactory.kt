package app.network.connection

import app.cart.model.CheckoutError
import app.cart.model.Price
import app.cart.summary.CartSummaryState

/**
 * As a fun interface it can be given as a lambda. It maps checkout flags, an optional error and a
 * price to a CartSummaryState, or to null.
 */
fun interface ConnectionFactory {
    fun create(
        checkoutError: CheckoutError?,
        loading: Boolean,
        canProceedToCheckout: Boolean,
        totalPrice: Price?,
        showEmptyIndicator: Boolean,
    ): CartSummaryState?
}
