/*
 * Forwards a possibly null tracking model unchanged to refreshMapState.
 */
package app.checkout.flow

import app.order.OrderTracking

internal suspend fun OrderTrackingViewModel.statusContinuation(model: OrderTracking?) {
    this@statusContinuation.refreshMapState(model)
}
