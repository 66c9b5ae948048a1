/*
 * Polls the map status for one captured order, passing each successful result to loadOrderState
 * and sending view or update analytics in a separate coroutine. The started flag both blocks
 * re-entry and ends the loop, while a delivered status breaks out to the final navigation and a
 * cancelled one navigates and returns.
 */
package app.checkout.flow

import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.OrderTrackingUpdatedTrackEvent
import app.analytics.events.OrderTrackingViewedTrackEvent
import app.geo.model.TrackingDateTime
import app.order.OrderState
import app.product.api.Outcome
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polls the order status every 15 seconds until the order is delivered, cancelled or tracking has finished.
internal suspend fun OrderTrackingViewModel.pollOrderStatus() {
    // Both ids are captured once so every poll uses the same order; if either is missing, nothing
    // is polled.
    val capturedOrderId = orderId ?: return
    val capturedOrderNumber = orderNumber ?: return
    // Returns without polling when started is already set, for example by an earlier run that saw
    // progress 1.0.
    if (started.get()) return

    var result = mapStateRepository.loadStatus(capturedOrderId)
    while (true) {
        if (result is Outcome.Success) {
            val status = result.value
            mapConfig = status
            // Analytics run in their own coroutine so tracking does not hold up the poll; order
            // and mapConfig are read when it runs, not when this status arrived.
            viewModelScope.launch {
                val cachedOrder = order
                val mapConfig = mapConfig
                if (cachedOrder != null && mapConfig != null) {
                    val orderInfo = cachedOrder.orderInfo
                    val deliveryDate = mapConfig.deliveryDate
                    val currentDate = mapConfig.currentDate
                    val pageId = mapConfig.pageId
                    val country = mapConfig.state
                    val shown = mapReady
                    val analytics = trackingAnalytics
                    val confirmDate = if (currentDate != null) TrackingDateTime(currentDate) else null
                    val expectedDate = if (deliveryDate != null) TrackingDateTime(deliveryDate) else null

                    // The first status sends a viewed event and sets mapReady; later ones send an
                    // updated event only when the OrderInfoParams differ from the last sent, so
                    // identical statuses are tracked once.
                    if (!shown) {
                        val contactPhone = country.value
                        val source = screen.value.route
                        val orderSource = mapConfig.orderSource
                        val orderNr = cachedOrder.orderId
                        val ev = OrderTrackingViewedTrackEvent(orderSource, expectedDate, confirmDate, orderNr, contactPhone, source, source)
                        analytics.currentParams = OrderInfoParams(cachedOrder, pageId, contactPhone)
                        analytics.tracker.track(ev)
                        mapReady = true
                    } else {
                        val contactPhone = country.value
                        val orderSource = mapConfig.orderSource
                        val orderNr = cachedOrder.orderId
                        val etaHashNr = orderInfo.orderNumber
                        val ev = OrderTrackingUpdatedTrackEvent(orderSource, expectedDate, confirmDate, orderNr, etaHashNr, contactPhone)
                        val params = OrderInfoParams(cachedOrder, pageId, contactPhone)
                        if (analytics.currentParams != params) {
                            analytics.currentParams = params
                            analytics.tracker.track(ev)
                        }
                    }
                }
            }
            val orderState = status.state
            val progress = status.progress
            // Delivered always leaves the loop after a short pause, even with progress below 1.0,
            // so the final navigation runs.
            if (orderState == OrderState.DELIVERED) {
                if (progress == 1.0f) started.set(true)
                loadOrderState(capturedOrderId, status)
                delay(500)
                break
            } else if (orderState == OrderState.CANCELLED) {
                orderId?.let { navigate(Route.OrderDetails(it, screen.value, intermediary = true)) }
                return
            } else {
                // Progress of exactly 1.0 sets started, which ends polling at the check after the
                // next 15-second wait.
                if (progress == 1.0f) started.set(true)
                loadOrderState(capturedOrderId, status)
            }
        } else {
            // A failed load shows the error but polling continues after the usual wait.
            showLoadError()
        }
        delay(15000)
        if (started.get()) return
        result = mapStateRepository.loadStatus(capturedOrderId)
    }

    // Reached only through the delivered break; lazyCheckout wins over the feedback route, and
    // with neither set nothing navigates.
    if (lazyCheckout.value) {
        orderId?.let { navigate(Route.OrderDetails(it, Screen.OrderStatus.instance, intermediary = true)) }
    } else if (lazyHeaderBar.value) {
        navigate(Route.OrderFeedback(capturedOrderNumber))
    }
}
