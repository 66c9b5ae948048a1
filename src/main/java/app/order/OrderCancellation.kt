/*
 * Holds a cancellation's optional refund price and optional reason text.
 */
package app.order

import app.cart.model.Price

data class OrderCancellation(
    val refund: Price?,
    val reason: String?
)
