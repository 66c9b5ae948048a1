/*
 * Turns UI actions on the order details screen into navigation effects or state changes.
 * Navigation effects go into a channel, and routeFlow is built from that channel. Copying the
 * order number changes state by setting a message, and opening the screen records a tracking
 * event. Address loading runs in coroutines on viewModelScope.
 */
package com.melvotec.consumer.feature.order.details

import address.Address
import analytics.OrderDetailsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clipboard.ClipboardHelper
import com.pickery.app.R
import errors.ErrorHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.AddressChanged
import model.AddressClicked
import model.BackClicked
import model.CopyOrderNumberClicked
import model.HelpClicked
import model.OrderDetailsState
import model.ScreenOpened
import mq.w0_2
import app.compose.content.ConsumableEvent
import mvi.ViewEffect
import orders.OrderRepository
import products.ProductRepository
import app.format.StringResources as ResourceProvider
import storage.OrderDataStore
import tracking.EventTracker
import tracking.TrackingEvent
import ui.UiAction
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val resources: ResourceProvider,
    private val dataStore: OrderDataStore,
    private val errorHandler: ErrorHandler,
    private val clipboard: ClipboardHelper,
    private val tracker: OrderDetailsTracker
) : ViewModel() {
    private val state = MutableStateFlow(OrderDetailsState.INITIAL)
    /**
     * The getter returns the mutable flow itself, so any holder of stateFlow can write to the
     * state, not just read it.
     */
    val stateFlow: MutableStateFlow<OrderDetailsState> get() = state

    /**
     * A Channel with no capacity argument is rendezvous, so each send suspends until a collector
     * takes the effect. Each effect goes to a single receiver.
     */
    private val routeChannel = Channel<ViewEffect>()
    val routeFlow: Flow<ViewEffect> = w0_2.n(routeChannel)

    /**
     * While this is null, AddressClicked sends AddressDetails with a null id.
     */
    private var selectedAddress: Address? = null

    /**
     * Handles an action from the UI.
     *
     * @param action a [UiAction] to handle
     */
    fun handleAction(action: UiAction) {
        when (action) {
            BackClicked -> updateRoute(ViewEffect.Back)
            HelpClicked -> updateRoute(ViewEffect.Help(null))
            AddressClicked -> updateRoute(ViewEffect.AddressDetails(selectedAddress?.id))
            is ScreenOpened -> {
                val orderId = action.orderId
                (tracker.eventTracker as EventTracker).track(TrackingEvent.OrderDetailsViewed, null)
                viewModelScope.launch { fetchAddress(orderId) }
            }

            is AddressChanged -> viewModelScope.launch { resolveAddress(action) }
            CopyOrderNumberClicked -> {
                // The number is read from the current state value, so before an order is loaded it
                // comes from OrderDetailsState.INITIAL.
                clipboard.copy(state.value.order.number)
                // copy replaces only the message and keeps every other field of the state.
                state.update {
                    it.copy(
                        message = ConsumableEvent(
                            content = resources.getString(R.string.order_status_clipboard_message)
                        )
                    )
                }
            }
        }
    }

    private fun updateRoute(effect: ViewEffect) {
        // Sending happens in a new coroutine so that handleAction returns at once, even when no
        // collector is waiting on the rendezvous channel.
        viewModelScope.launch { routeChannel.send(effect) }
    }
}
