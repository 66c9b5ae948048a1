/*
 * Drives the order tracking screen: a load starts in init and again on OrderEvent.Load, and
 * processOrderUpdate and showLoadError turn a loaded order or a failed load into OrderViewState.
 * Within this class every change to state goes through update, so each change copies the current
 * value and keeps the fields it does not touch. Routes leave through eventChannel as the routes
 * flow. Cancellation needs the order number from saved state and a reason key from
 * cancelReasonKey. Reasons are offered only while the order is in Confirmation with no
 * cancellation recorded.
 */
package app.checkout.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agecheck.AppColors
import app.analytics.Screen
import app.cancel.keys.CancelButtonKey
import app.format.StringResources
import app.order.DeliveryState
import app.order.OrderDetail
import app.order.OrderProgressState
import app.orders.ui.OrderEvent
import app.orders.ui.OrderViewState
import app.ui2.MdqState
import com.melvotec.consumer.commonsui.base.Route
import com.pickery.app.R
import dialog.SelfCancellationDialogState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orderflow.OrderFetchUseCase
import orderflow.SelfCancellationUseCase
import ui.button.ButtonSelectionState
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The order tracking screen's view model: loads the order named by the screen's KEY_ORDER_ID (or,
 * from a status link, KEY_ORDER_NUMBER), shows its status, and cancels it with a chosen reason
 * while it is still being confirmed.
 */
class OrderTrackingViewModel(
    savedStateHandle: SavedStateHandle,
    val orderFetchUseCase: OrderFetchUseCase,
    val dataRepository: SelfCancellationUseCase,
    private val strings: StringResources,
) : ViewModel() {

    /**
     * Null when the screen was opened without the key; the details and contact events then send no
     * route.
     */
    var orderId: String? = savedStateHandle.get<String>("KEY_ORDER_ID")
    /**
     * Only the saved state sets this, and RequestCancellation does nothing while it is null.
     */
    var orderNumber: String? = savedStateHandle.get<String>("KEY_ORDER_NUMBER")
    /**
     * The last non-null order processOrderUpdate received.
     */
    var order: OrderDetail? = null
    /**
     * Kept so a new load can cancel the running one.
     */
    var loadJob: Job? = null
    /**
     * Passed with the details route, and its route with the help and contact routes, as where they
     * were opened from.
     */
    val screen: Screen = Screen.OrderStatus.instance

    /**
     * Starts at OrderViewState.INITIAL until a load result or an event updates it.
     */
    val state = MutableStateFlow(OrderViewState.INITIAL)

    /**
     * A Channel() with no capacity is unbuffered, and receiveAsFlow hands each route to one
     * collector only, so a route is taken once rather than replayed to a new observer.
     */
    val eventChannel = Channel<Route>()
    val routes = eventChannel.receiveAsFlow()

    /** The reasons the cancellation offers, as their keys are sent. */
    private val cancelReasons = listOf(
        R.string.order_cancellation_reason_mistake,
        R.string.order_cancellation_reason_too_long,
        R.string.order_cancellation_reason_change,
    )

    /**
     * The order is fetched as soon as the view model exists, before the screen sends any event.
     */
    init {
        loadJob = viewModelScope.launch { loadOrderCoroutine() }
    }

    /**
     * Events without a branch here, such as other OrderEvent types, are ignored through the else
     * branch.
     */
    fun handleEvent(event: OrderEvent) {
        when (event) {
            // The running load is cancelled first, so a late result from an earlier load cannot
            // overwrite a newer one.
            OrderEvent.Load -> {
                loadJob?.cancel()
                loadJob = viewModelScope.launch { loadOrderCoroutine() }
            }
            // Routes go through navigate, so they are sent from viewModelScope rather than from
            // the caller.
            OrderEvent.OnBackClicked -> navigate(Route.Close)
            OrderEvent.OnDetailsClicked -> orderId?.let { navigate(Route.OrderDetails(it, screen)) }
            // Unlike details and contact, help is opened even when orderId is null, and the null
            // id is passed on.
            OrderEvent.OnHelpClicked -> navigate(Route.HelpCenter(orderId, screen.route))
            is OrderEvent.Contact -> orderId?.let { navigate(Route.CustomerService(it, screen.route)) }
            is OrderEvent.SelfCancellationReasonSelected -> state.update { current ->
                current.copy(
                    selfCancellation = current.selfCancellation.copy(
                        reasons = current.selfCancellation.reasons.mapIndexed { index, reason ->
                            reason.copy(isSelected = index == event.position, borderColor = if (index == event.position) AppColors.primary else AppColors.border)
                        }.toImmutableList()
                    )
                )
            }
            is OrderEvent.RequestCancellation -> {
                // The cancellation names the order by its number.
                val number = orderNumber ?: return
                // Runs on viewModelScope, so the request is cancelled with the view model. The
                // coroutine's own scope is handed to the lambda.
                viewModelScope.launch { ResolveOrderLambda(this@OrderTrackingViewModel, number, event.reasonKey).invoke(this) }
            }
            // Resetting to EMPTY hides the dialog; the reasons and their selection stay as they
            // were.
            OrderEvent.OnCloseCancellationDialog -> state.update {
                it.copy(selfCancellation = it.selfCancellation.copy(dialogState = SelfCancellationDialogState.EMPTY))
            }
            // A null state removes the error dialog.
            OrderEvent.OnDismissErrorAlertDialog -> state.update { it.copy(errorAlertDialogState = null) }
            is OrderEvent.PermissionResultEvent -> state.update { it.copy(isNotificationPermissionRequesting = false) }
            else -> Unit
        }
    }

    /** The key sent for the reason at this position of the offered list. */
    fun cancelReasonKey(position: Int): String = strings.getString(cancelReasons[position])

    /**
     * Each route is sent from its own coroutine on viewModelScope, so this returns at once.
     */
    fun navigate(route: Route) {
        viewModelScope.launch { NavigateToRouteLambda(this@OrderTrackingViewModel, route).invoke() }
    }

    /** Offers the cancellation reasons, none chosen, for an order that may still be cancelled. */
    fun refreshCancelReasons(tracking: OrderDetail) {
        // Example: an order in Packing is not cancellable, so its reasons become an empty list and
        // nothing is offered.
        val reasons = if (isCancellable(tracking)) {
            // The labels use the same strings as cancelReasonKey, so position n of this list
            // matches key n. No reason starts selected.
            cancelReasons.map { ButtonSelectionState(label = strings.getString(it)) }
        } else {
            // An empty list removes any reasons offered earlier, for example after the order moves
            // past Confirmation.
            emptyList()
        }
        // Only the reasons are replaced; the dialog state and the other fields are copied
        // unchanged.
        state.update { it.copy(selfCancellation = it.selfCancellation.copy(reasons = reasons.toImmutableList())) }
    }

    /**
     * A null order is ignored, so the previous state and order stay shown.
     */
    fun processOrderUpdate(tracking: OrderDetail?) {
        tracking ?: return
        order = tracking
        // Each delivery state picks a card title, a subtitle and a progress fraction.
        val (title, detail, progress) = when (tracking.deliveryState) {
            DeliveryState.Confirmation -> Triple(R.string.order_status_received_title, R.string.order_status_received_detail, 0f)
            // Example: Packing shows a third of the bar (about 0.33) and OnWay two thirds.
            // Cancelled shows 0, as Confirmation does.
            DeliveryState.Packing -> Triple(R.string.order_status_packing_title, R.string.order_status_packing_detail, 1f / 3)
            DeliveryState.OnWay -> Triple(R.string.order_status_on_way_title, R.string.order_status_on_way_detail, 2f / 3)
            DeliveryState.Delivered -> Triple(R.string.order_status_delivered_title, R.string.order_status_delivered_detail, 1f)
            DeliveryState.Cancelled -> Triple(R.string.order_status_cancelled_title, R.string.order_status_cancelled_detail, 0f)
        }
        // isCancellable is worked out again on each update, so the cancel option disappears once
        // the order leaves Confirmation.
        state.update {
            it.copy(
                isLoading = false,
                isCancellable = isCancellable(tracking),
                orderProgress = OrderProgressState(
                    cardTitle = strings.getString(title),
                    cardSubtitle = strings.getString(detail),
                    progress = progress,
                    detailTitle = strings.getString(R.string.order_status_placed_at)
                        .replace("{number}", tracking.number)
                        .replace("{time}", placedTime(tracking.timeStamp)),
                    isPartnerCourier = false,
                    isLoading = false,
                    bannerTitle = null,
                ),
            )
        }
    }

    /**
     * Stops the loading state and shows the generic error dialog with a retry button.
     * OnDismissErrorAlertDialog clears it again.
     */
    fun showLoadError() {
        state.update {
            it.copy(
                isLoading = false,
                errorAlertDialogState = MdqState(
                    isVisible = true,
                    title = strings.getString(R.string.generic_error_message),
                    primaryButtonText = strings.getString(R.string.order_status_retry),
                ),
            )
        }
    }

    /**
     * Both conditions must hold: the order is still in Confirmation and has no cancellation
     * recorded.
     */
    private fun isCancellable(tracking: OrderDetail) =
        tracking.deliveryState == DeliveryState.Confirmation && tracking.orderCancellation == null

    /** The order's creation time as the hour and minute of the device's zone; the raw text when it is no timestamp. */
    private fun placedTime(timeStamp: String): String = try {
        // Example: a timestamp of 08:15 at offset +00:00 shows as 10:15 on a device in a UTC+2
        // zone. The date is dropped.
        OffsetDateTime.parse(timeStamp).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
    } catch (e: Exception) {
        // Any parse or format failure shows the timestamp text unchanged instead of failing the
        // update.
        timeStamp
    }
}
