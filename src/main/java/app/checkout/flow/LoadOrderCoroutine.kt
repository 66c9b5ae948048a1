/*
 * Resets the view state to INITIAL, loads the order by orderId or else by orderNumber, then stores
 * both ids from the result and passes it to refreshCancelReasons and processOrderUpdate; any
 * failure shows a load error.
 */
package app.checkout.flow

import api.ErrorModel
import app.crash.log
import app.orders.ui.OrderViewState
import app.product.api.Outcome

internal suspend fun OrderTrackingViewModel.loadOrderCoroutine() {
    state.value = OrderViewState.INITIAL
    val result = if (orderId != null) {
        orderFetchUseCase.loadOrder(orderId!!)
    } else if (orderNumber != null) {
        orderFetchUseCase.fetchOrder(orderNumber!!)
    } else {
        // With neither id there is nothing to fetch, so a local failure outcome sends control down
        // the error path.
        log("OrderId and OrderNumber are null!")
        Outcome.Failure(ErrorModel())
    }

    when (result) {
        is Outcome.Success -> {
            val tracking = result.value
            this@loadOrderCoroutine.orderId = tracking.id
            orderNumber = tracking.number
            
            refreshCancelReasons(tracking)
            processOrderUpdate(tracking)
        }
        is Outcome.Failure -> {
            showLoadError()
        }
    }
}
