/*
 * Keeps the invoice screen's order number, loading state and outgoing routes. The order number is
 * read from saved state, the view state lives in a MutableStateFlow, and routes are sent through a
 * channel. The init block and each user action launch a coroutine in viewModelScope that hands
 * this view model to a helper object.
 */
package com.melvotec.consumer.feature.invoice.presentation

import app.analytics.Screen
import app.analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.InvoiceResultHandler
import app.base.RouteNavigationLauncher
import app.base.StandardButtonEventEmitter
import app.base.StateFlowUpdater
import app.base.ViewState
import com.melvotec.consumer.commonsui.base.Route
import invoice.InvoiceUrlBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The invoice request web page of one order: builds the page's address from the order number
 * (the `KEY_ORDER_ID` extra) and hands routes to the activity.
 */
class InvoiceViewModel constructor(
    val repository: InvoiceUrlBuilder,
    val tracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The default "" is used while KEY_ORDER_ID is absent, and the flow follows later changes to
     * that saved key.
     */
    val invoiceId: StateFlow<String> = savedStateHandle.getStateFlow(KEY_ORDER_ID, "")
    val state = MutableStateFlow(ViewState.INITIAL)

    /**
     * A default Channel() has no buffer, so a send suspends until a receiver takes the route.
     */
    val events = Channel<Route>()

    init {
        // Runs once for each view model instance, because it starts in init.
        viewModelScope.launch { InvoiceResultHandler(this@InvoiceViewModel).handle() }
    }

    fun onBackPressed() {
        viewModelScope.launch { RouteNavigationLauncher(this@InvoiceViewModel, Route.Back).navigate() }
    }

    fun onTrackOrderButtonPressed() {
        viewModelScope.launch {
            // This emit finishes before the navigation below starts, because both run in order in
            // one coroutine.
            StandardButtonEventEmitter(this@InvoiceViewModel).emit()
            RouteNavigationLauncher(
                this@InvoiceViewModel,
                Route.CustomerService(invoiceId.value, Screen.RequestInvoice.instance.route),
            ).navigate()
        }
    }

    fun onWebViewFinishedLoading() {
        viewModelScope.launch {
            // Only isLoading changes; the other fields of the current state are copied unchanged.
            StateFlowUpdater(this@InvoiceViewModel) { it.copy(isLoading = false) }.update()
        }
    }

    companion object {
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
    }
}
