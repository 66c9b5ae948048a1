/*
 * Holds the order status UI state and turns screen actions into state updates, analytics events
 * and one-off navigation effects. The order id, number and type are read lazily from the saved
 * state, and the type falls back to SCHEDULED when it is absent. Navigation effects go through a
 * default rendezvous channel exposed as routeFlow. Each effect therefore reaches one collector,
 * and the sender stays suspended until it is received. Messages and errors are placed in the state
 * as consumable events, so the UI shows each one once.
 */
package com.melvotec.consumer.feature.order.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.TrackingEvent
import clipboard.ClipboardUseCase
import com.pickery.app.R
import app.compose.content.ConsumableEvent
import effects.ViewEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleProvider
import mapdata.MapUseCase
import orderdetail.OrderDetailEvent
import orders.OrderDetail
import orders.RouteData
import orderstatus.AnalyticsLogger
import orderstatus.OrderStatusAction
import orderstatus.OrderStatusUiState
import pdt.PdtStore
import providers.AnalyticsTracker
import app.format.StringResources as StringProvider
import stock.LoadOutOfStockData
import usecases.CancelModalUseCase
import usecases.CancellationUseCase
import usecases.OrderRepository
import usecases.PollingUseCase
import usecases.RouteUseCase
import usecases.TrackingUseCase

internal class OrderStatusViewModel(
    private val orderRepository: OrderRepository,
    private val cancellationUseCase: CancellationUseCase,
    private val trackingUseCase: TrackingUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val stringProvider: StringProvider,
    private val localeProvider: LocaleProvider,
    private val analyticsLogger: AnalyticsLogger,
    private val cancelModalUseCase: CancelModalUseCase,
    private val loadOutOfStockData: LoadOutOfStockData,
    private val pdtStore: PdtStore,
    private val routeUseCase: RouteUseCase,
    private val mapUseCase: MapUseCase,
    private val pollingUseCase: PollingUseCase,
    private val clipboardUseCase: ClipboardUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This is null when the key is missing, and it is passed on unchanged into Navigate and Edit
     * effects and into analytics.
     */
    private val orderId by lazy { savedStateHandle.get<String>(Intents.ORDER_URI_KEY) }
    private val orderNumber by lazy { savedStateHandle.get<String>(Intents.ORDER_NUMBER_KEY) }
    private val orderType by lazy {
        savedStateHandle.get<OrderType>(Intents.ORDER_TYPE_KEY) ?: OrderType.SCHEDULED
    }


    private val orderStateFlow = MutableStateFlow(OrderStatusUiState.DEFAULT)

    private val routeChannel = Channel<ViewEffect>()

    val routeFlow = routeChannel.receiveAsFlow()

    /**
     * Edit reads cartId from this, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderDetail: OrderDetail
    /**
     * This stays null until a route is known. While it is null, Start does nothing and Edit sends
     * null for every coordinate.
     */
    private var routeData: RouteData? = null
    private var routeLoaded: Boolean = false

    fun onAction(action: OrderStatusAction) {
        when (action) {
            OrderStatusAction.Back -> viewModelScope.launch {
                closeOrder()
            }

            OrderStatusAction.CopyOrderNumber -> {
                // The order number comes from the current state's summary and may be null. The
                // confirmation message is set whatever the copy does.
                clipboardUseCase.copy(orderStateFlow.value.summary?.orderNumber)
                orderStateFlow.update {
                    it.copy(
                        message = ConsumableEvent(
                            stringProvider.get(R.string.order_status_clipboard_message)
                        )
                    )
                }
            }

            is OrderStatusAction.Track -> viewModelScope.launch {
                handleTrack(action.index)
            }

            // This sends the same effect as navigateToOrder(false): it goes to this order without
            // replacing the current screen.
            OrderStatusAction.Refresh -> updateRoute(ViewEffect.Navigate(orderId, false))
            OrderStatusAction.Retry -> viewModelScope.launch {
                reloadRoute()
            }

            OrderStatusAction.Help -> {
                // The order id here comes from the current UI state, not from the saved-state
                // orderId.
                analyticsLogger.trackHelp("order_tracking", orderStateFlow.value.order.orderId)
            }

            OrderStatusAction.Stop -> viewModelScope.launch {
                resumePolling()
            }
            OrderStatusAction.Start -> {
                // This is a no-op when no route data has been stored yet.
                routeData?.let {
                    viewModelScope.launch {
                        dismissRoute(it)
                    }
                }
            }

            is OrderStatusAction.Cancel -> viewModelScope.launch {
                cancelWith(action.reason)
            }

            // Rejections are tracked as a view event, while the modal and the cancel button below
            // are tracked as clicks.
            OrderStatusAction.Rejected -> analyticsLogger.tracker.track(
                TrackingEvent.OrderTracking.View(
                    AnalyticsEvent(
                        "order_tracking",
                        "order_cancellation_request_rejected"
                    )
                ),
                null
            )

            is OrderStatusAction.ModalShown -> {
                // customPosition is position plus one, so a position of 0 is reported as 1, and a
                // null position stays null.
                analyticsLogger.tracker.track(
                    TrackingEvent.OrderTracking.Click(
                        AnalyticsEvent(
                            "order_tracking",
                            "order_cancellation_modal",
                            screenName = action.source.reason,
                            customPosition = action.position?.inc()
                        )
                    ),
                    null
                )
            }

            // The order id from the saved state is sent as the screen name.
            OrderStatusAction.CancelButton -> analyticsLogger.tracker.track(
                TrackingEvent.OrderTracking.Click(
                    AnalyticsEvent(
                        "order_tracking",
                        "order_cancellation_button",
                        screenName = orderId
                    )
                ),
                null
            )

            // Each coordinate is null when routeData or that particular location is absent. For
            // example, before any route is loaded, all six are null.
            OrderStatusAction.Edit -> updateRoute(
                ViewEffect.Edit(
                    OrderDetailEvent(
                        id = orderId,
                        cartId = orderDetail.cartId,
                        deliveryLatitude = routeData?.deliveryLocation?.latitude,
                        deliveryLongitude = routeData?.deliveryLocation?.longitude,
                        pickupLatitude = routeData?.pickupLocation?.latitude,
                        pickupLongitude = routeData?.pickupLocation?.longitude,
                        riderLatitude = routeData?.riderLocation?.latitude,
                        riderLongitude = routeData?.riderLocation?.longitude
                    )
                )
            )
        }
    }

    private fun navigateToOrder(replace: Boolean) {
        updateRoute(ViewEffect.Navigate(orderId, replace))
    }

    /**
     * The error is wrapped in a ConsumableEvent, so it is shown once even though the state flow
     * replays its latest value.
     */
    private fun showGenericError() {
        orderStateFlow.update {
            it.copy(error = ConsumableEvent(stringProvider.get(R.string.generic_error)))
        }
    }

    /**
     * Sending runs in a launched coroutine because send on a rendezvous channel suspends until
     * routeFlow is collected. If viewModelScope is cancelled first, an effect that has not been
     * sent yet is dropped. The returned Job is ignored by the callers shown.
     */
    private fun updateRoute(data: ViewEffect) = viewModelScope.launch {
        routeChannel.send(data)
    }
}
