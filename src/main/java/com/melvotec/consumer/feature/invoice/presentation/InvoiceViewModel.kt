package com.melvotec.consumer.feature.invoice.presentation

import app.analytics.Screen
import app.analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import app.deferred.OrderIdHandleSupplier
import events.InvoiceRequestedTrackEvent
import invoice.InvoiceUrlBuilder
import invoiceui.InvoiceViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InvoiceViewModel constructor(
    private val repository: InvoiceUrlBuilder,
    private val trackingManager: Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from savedStateHandle on first use, not when the view model is built.
     */
    private val invoiceId: String by lazy(OrderIdHandleSupplier(savedStateHandle, 1))
    val uiState = MutableStateFlow(value = InvoiceViewState.INITIAL)
    /**
     * Channel() has no buffer, so send suspends until the activity receives. A route sent while
     * the screen is stopped waits in its coroutine.
     */
    val uiEvents = Channel<Route>()

    fun onUiEvent(uiEvent: InvoiceEvent) {
        when (uiEvent) {
            InvoiceEvent.NavigateBack -> {
                navigate(Route.Back)
            }

            InvoiceEvent.ShowHelp -> {
                updateState { it.copy(overlay = null) }
            }

            InvoiceEvent.Submit -> {
                // Tracking runs in its own coroutine so navigation does not wait for it. Which of
                // the two happens first is not fixed.
                viewModelScope.launch {
                    trackingManager.track(InvoiceRequestedTrackEvent(invoiceId))
                }
                navigate(Route.Invoice(invoiceId, Screen.RequestInvoice.route))
            }

            is InvoiceEvent.Refresh -> {
                viewModelScope.launch {
                    // update may run this lambda more than once if uiState changes concurrently,
                    // so build can be called repeatedly.
                    uiState.update { it.copy(invoiceUrl = repository.build(invoiceId)) }
                }
            }
        }
    }

    // Hands the route to the activity, which opens it.
    private fun navigate(route: Route) {
        viewModelScope.launch {
            uiEvents.send(route)
        }
    }

    /**
     * Reads value, suspends in reducer, then writes. A change made while reducer is suspended is
     * overwritten, unlike update.
     */
    private fun updateState(reducer: suspend (InvoiceViewState) -> InvoiceViewState) {
        viewModelScope.launch {
            uiState.value = reducer(uiState.value)
        }
    }
}
