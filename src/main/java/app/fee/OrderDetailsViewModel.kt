/*
 * Drives the order-details screen. Events from onEvent, and server-driven UI actions from
 * handleAction and navigate, update one SDUIViewState flow or emit one-shot values on the route
 * and rating channels. Loading fetches the order's cards through CardOrderService, passing this
 * view model as their action handler, then stores the page, the order number and the
 * fee-explanation sheet. A successful load that contains a feedback card schedules
 * DelayedRatingPromptJob, which reads uiState and sets ratingSubmitted here. Tapping the feedback
 * card cancels that pending prompt and sends the sheet arguments at once.
 */
package app.fee

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.clipboard.ClipboardHelper
import app.compose.content.ConsumableEvent
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResolver
import app.deeplink.DeeplinkResult
import app.fees2.FeeInfoTracker
import app.format.StringResources
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.order.cards.CardFeedbackState
import app.order.cards.CardOrderSummaryState
import app.product.api.Outcome
import app.order.cards.CardOrderAction
import app.order.cards.CardOrderService
import app.priratro.SduiAction
import app.priratro.SduiActionHandler
import app.priratro.SduiState
import session.id.SessionIdSource
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getOrderDetailsSDUIState: CardOrderService,
    private val getLocale: SessionIdSource,
    private val routeResolver: RouteToDestinationMapper,
    private val resolveDeeplink: DeeplinkResolver,
    private val clipboardHelper: ClipboardHelper,
    private val stringProvider: StringResources,
    internal val analyticsTracker: FeeInfoTracker,
) : ViewModel(), SduiActionHandler {

    /**
     * Internal and mutable so DelayedRatingPromptJob can read it; the UI only gets the read-only
     * uiStateFlow.
     */
    internal val uiState = MutableStateFlow(SDUIViewState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * routeChannel and ratingChannel are rendezvous channels: send suspends until the UI collects,
     * and each route or rating request goes to one collector.
     */
    private val routeChannel = Channel<RouteDestination>()
    val routeFlow = routeChannel.receiveAsFlow()

    /**
     * The single delayed rating prompt coroutine, if one is scheduled; null means none is waiting.
     */
    private var pendingJob: Job? = null

    internal val ratingChannel = Channel<FeedbackSheetArgs>()
    val ratingFlow = ratingChannel.receiveAsFlow()

    /**
     * Set once a rating sheet has been sent, so later loads never schedule another prompt.
     */
    internal var ratingSubmitted = false
    /**
     * Created on first use and reused for every later prompt.
     */
    private val delayedRatingPromptJob by lazy {
        DelayedRatingPromptJob(this)
    }

    fun onEvent(event: OrderDetailsEvent) {
        when(event) {
            is OrderDetailsEvent.OnEnterScreen -> {
                val orderId = event.orderId
                analyticsTracker.trackScreenViewed(orderId)
                // Cancelling the waiting prompt and clearing the reference lets the reload below
                // schedule a fresh one.
                pendingJob?.cancel()
                pendingJob = null
                viewModelScope.launch {
                    loadOrderDetails(orderId)
                }
            }
            OrderDetailsEvent.OnBackClicked -> {
                navigateTo(route = Route.Back)
            }
            // Closing the sheet also lets a waiting rating prompt show, since the prompt needs
            // LoadState.NONE.
            OrderDetailsEvent.OnDismissBottomSheet -> uiState.update { uiState ->
                uiState.copy(bottomSheetState = LoadState.NONE)
            }
            OrderDetailsEvent.OnRetryClicked -> {
                // Retry reuses the last order id stored by loadOrderDetails; without one it does
                // nothing.
                val orderId = uiState.value.orderId
                orderId?.let {
                    pendingJob?.cancel()
                    pendingJob = null
                    viewModelScope.launch {
                        loadOrderDetails(it)
                    }
                }
            }
        }
    }

    private suspend fun loadOrderDetails(orderId: String) {
        // The id is recorded first, so retry still works if the fetch fails.
        uiState.update { uiState ->
              uiState.copy(
                  orderId = orderId,
                  isError = false,
                  isLoading = true
              )
        }

        val result = getOrderDetailsSDUIState.fetch(orderId, getLocale.getSessionId(), this)
        if (result is Outcome.Failure) {
            uiState.update { uiState ->
                uiState.copy(
                    orderId = orderId,
                    isError = true,
                    isLoading = false
                )
            }
        } else if (result is Outcome.Success) {
            val output = result.value
            // The order's number stands in the page's metadata; its cards carry the fee
            // explanations and, for an order that can be rated, the feedback card.
            val summary = output.components.filterIsInstance<CardOrderSummaryState>().firstOrNull()

            // pendingJob is reset when a reload cancels it and in onCleared, so at most one rating
            // prompt is waiting at a time, and only after a successful load with reviews.
            if (!ratingSubmitted
                && output.components.any { it is CardFeedbackState }
                && pendingJob == null
            ) {
                // The prompt runs in viewModelScope, so it also ends when the view model is
                // cleared.
                pendingJob = viewModelScope.launch { delayedRatingPromptJob.run() }
            }

            // orderNumber is null when the metadata or its order_number key is missing, and that
            // stops both rating paths.
            uiState.update { uiState ->
                uiState.copy(
                    orderId = orderId,
                    orderNumber = output.metadata?.get("order_number"),
                    sduiState = output,
                    feeExplanationsBottomSheetState = summary?.feeExplanationsBottomSheet,
                    isError = false,
                    isLoading = false
                )
            }
        }
    }

    private fun navigateTo(route: Route){
        // Sent from a coroutine because the rendezvous send suspends until the UI collects the
        // route.
        viewModelScope.launch {
            routeChannel.send(routeResolver.toDestination(route = route))
        }
    }

    override fun onCleared() {
        // Drops the waiting prompt when the view model is discarded.
        pendingJob?.cancel()
        pendingJob = null
        super.onCleared()
    }

    override fun handleAction(action: SduiAction) {
        when (action) {
            is CardOrderAction.CopyOrderNumber -> {
                clipboardHelper.copyOrderNumber(orderNumber = action.orderNumber)
                // The toast text is wrapped in a ConsumableEvent so the UI can show it a single
                // time.
                uiState.update {
                    it.copy(toastMessage = ConsumableEvent(stringProvider.getText(R.string.order_number_copied)))
                }
            }
            is CardOrderAction.HowFeesAreCalculated -> {
                // The fee sheet opens only when the last load found explanations on the summary
                // card.
                if (uiState.value.feeExplanationsBottomSheetState != null) {
                    analyticsTracker.trackOpened(false)
                    uiState.update { uiState ->
                        uiState.copy(bottomSheetState = LoadState.FEE_INFO)
                    }
                }
            }
            is CardOrderAction.ExpandOrderItems ->
                analyticsTracker.trackExpandOrderItemsClicked()
            is CardOrderAction.FeedbackCardClicked -> {
                // Without an order number the tap is ignored and the prompt stays scheduled.
                val orderNumber = uiState.value.orderNumber ?: return
                // Cancelling the delayed prompt and setting ratingSubmitted keep the sheet from
                // being sent twice.
                pendingJob?.cancel()
                ratingSubmitted = true
                uiState.value.orderId?.let { analyticsTracker.trackFeedbackCardClicked(it) }
                viewModelScope.launch {
                    ratingChannel.send(FeedbackSheetArgs(orderNumber = orderNumber))
                }
            }
            else -> {
            }
        }
    }

    override fun navigate(url: String) {
        // Any URL containing help-center goes to the help-center route, with this order and screen
        // as the origin, and skips deeplink resolution.
        if (url.contains("help-center")) {
            val orderId = uiState.value.orderId
            orderId?.let { analyticsTracker.trackNeedHelpClicked(it) }
            return navigateTo(Route.HelpCenter(orderId, Screen.OrderDetails.instance.route))
        }
        viewModelScope.launch {
            // Only an Unresolved result leads to navigation here; the other results are left as
            // they are.
            when (val result = resolveDeeplink.resolve(url, AlertParams.GRID, Screen.DeepLink.instance)) {
                is DeeplinkResult.Resolved -> {
                    // Do nothing
                }
                is DeeplinkResult.Unresolved -> navigateTo(result.route)
                is DeeplinkResult.Unknown -> {
                    // Do nothing
                }
            }
        }
    }
}
