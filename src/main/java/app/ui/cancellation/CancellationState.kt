/*
 * Models the screen as dismissed, or cancelled with order details, an optional amount and a
 * reason.
 */
package app.ui.cancellation

import app.cart.model.Price

sealed class CancellationState {
    object Dismissed : CancellationState()
    data class Cancelled(
        val orderId: String,
        val orderNumber: String,
        val amount: Price?,
        val reason: String?
    ) : CancellationState()
}
