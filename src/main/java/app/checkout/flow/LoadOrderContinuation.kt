/*
 * Forwards a possibly null tracking model unchanged to processOrderUpdate.
 */
package app.checkout.flow

import app.order.OrderTracking

internal suspend fun OrderTrackingViewModel.loadOrderContinuation(model: OrderTracking?) {
    this@loadOrderContinuation.processOrderUpdate(model)
}
