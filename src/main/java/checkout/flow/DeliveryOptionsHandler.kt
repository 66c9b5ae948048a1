/*
 * Reacts to a delivery-speed choice at checkout and then reloads delivery data. onOrder either
 * returns early, routes to the planned-slot screen, or updates planned orders and calls
 * refreshDeliveryOptions. That refresh first runs syncCheckoutAlert, which publishes fresh
 * delivery options, and then loadDeliveryData, which plans the order and fetches the remote cart.
 * Each measured stage opens with a start call and closes with stop on success or with end and the
 * error message on failure. DeliveryViewModel holds the shared state that each step reads and
 * replaces.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.checkout.CheckoutMeasurementListener
import app.analytics.events.ClickTrackEvent
import app.cart.remote.BillingClient
import app.cart.remote.CartLookupResult
import app.cart.remote.CheckoutResult
import app.cart.source.CartTrackingStore
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliverySpeed
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.delivery3.DeliveryRepository
import com.melvotec.consumer.checkout.DeliveryOptionsMeasurementStep
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.DeliveryOptionsFetcher
import com.melvotec.consumer.commonsui.base.Route
import delivery.ButtonStyle

internal class DeliveryOptionsHandler(
    private val trackingIds: CartTrackingStore,
    private val checkoutStateCreator: CheckoutStepsApi,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val getDeliveryOptionsState: DeliveryOptionsFetcher,
    private val plannedOrderRepository: DeliveryRepository,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutUiEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val orderPlanner: app.billing.OrderPlanner,
) : OrderCallback {

    /**
     * Planned never reaches the refresh: it only logs a click and navigates.
     */
    override suspend fun onOrder(type: DeliverySpeed) {
        val analyticsTracker = checkoutUiEvents.tracker

        // Selecting the already selected option does nothing, except for planned delivery which opens the slot picker
        val currentState = stateHolder.deliveryOptionsState.value as? DeliveryOptionsState.Ready
        // If the state is not Ready, currentState is null and the comparison is false, so any
        // speed goes ahead while options load or after they fail.
        if (currentState?.getAsapItem() == type && type != DeliverySpeed.Planned) {
            return
        }

        if (type == DeliverySpeed.Planned) {
            analyticsTracker.track(
                ClickTrackEvent(
                    componentName = "pick_a_time",
                    screenName = Screen.Checkout.instance.route
                )
            )
            stateHolder.sendRouteEvent(Route.ValvoLix(Route.ValvoLix.Origin.CHECKOUT))
            return
        }

        ((stateHolder.deliveryOptionsState.value as? DeliveryOptionsState.Ready)?.itemsBySpeed?.get(type))?.let {
            // This block runs only when the state is Ready and has an item for the chosen speed;
            // otherwise the planned-order repository is cleared.
            if (type == DeliverySpeed.Prio) {
                // A missing cart id is sent as an empty string, so the click is still tracked.
                val cartId = trackingIds.getCartId().orEmpty()
                analyticsTracker.track(
                    ClickTrackEvent(
                        componentContent = cartId,
                        componentName = "priority_delivery",
                        screenName = "checkout",
                    )
                )
            }
            plannedOrderRepository.removePlannedOrder(it.id)
        } ?: plannedOrderRepository.clear()

        // Runs after either branch above, so the options reload once the repository has changed.
        refreshDeliveryOptions()
    }

    suspend fun refreshDeliveryOptions() {
        checkoutLogger.startCheckout()
        // Loading is set first so the old Ready state is gone before syncCheckoutAlert publishes
        // the fetched one.
        stateHolder.setDeliveryOptionsState(DeliveryOptionsState.Loading)

        checkoutLogger.startDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.UpdateDeliveryOptions)
        syncCheckoutAlert()
        checkoutLogger.stopDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.UpdateDeliveryOptions)

        // The loading flag covers only loadDeliveryData, and its failure paths return normally, so
        // the flag is still cleared below.
        stateHolder.sendLoadingEvent(true)

        loadDeliveryData()

        val deliveryOption =
            (stateHolder.deliveryOptionsState.value as? DeliveryOptionsState.Ready)?.getAsapItem()?.name.orEmpty()
        checkoutLogger.trackCheckoutParams(mapOf("selected_delivery_option" to deliveryOption))

        stateHolder.sendLoadingEvent(false)
    }

    suspend fun syncCheckoutAlert() {
        val deliveryOptionsState = getDeliveryOptionsState.loadDeliveryOptions(true)
        stateHolder.setDeliveryOptionsState(deliveryOptionsState)

        // Priority tracking is skipped without a Ready state or a priority item, but the loaded
        // state has already been published.
        val readyState = deliveryOptionsState as? DeliveryOptionsState.Ready ?: return
        val priority = readyState.getPrioItem() ?: return
        // Any button state other than DISABLED is reported as available.
        checkoutUiEvents.trackPriorityDelivery(
            trackingIds.getCartId().orEmpty(),
            priority.state != ButtonStyle.AvailabilityStatus.DISABLED,
        )
    }

    suspend fun loadDeliveryData() {
        checkoutLogger.startDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.UpdateDeliveryInformation)
        val selection = orderPlanner.plan()
        // A planning error returns before the cart fetch, so FetchCart is not measured in that
        // case.
        if (selection is CartLookupResult.LookupError) {
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutUiEvents.trackPopup(CheckoutError.UpdateDeliveryInfo)
            checkoutLogger.endDeliveryOptionsMeasurement(
                DeliveryOptionsMeasurementStep.UpdateDeliveryInformation,
                selection.message,
            )
            return
        }
        checkoutLogger.stopDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.UpdateDeliveryInformation)

        checkoutLogger.startDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.FetchCart)
        when (val cartResult = remoteCartRepository.setConnected(true)) {
            is CheckoutResult.Failure -> {
                updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
                checkoutUiEvents.trackPopup(CheckoutError.GetRemoteCart)
                checkoutLogger.endDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.FetchCart, cartResult.message)
                return
            }

            is CheckoutResult.Success -> {
                stateHolder.setNorleNor(checkoutStateCreator.validateItems(cartResult.cart))

                // Passes the last published delivery state; inside refreshDeliveryOptions, that is
                // the one set by syncCheckoutAlert.
                checkoutUiEvents.sendCartSummaryForAddress(
                    stateHolder.paymentMethods?.expressPaymentMethod,
                    stateHolder.paymentMethodHash,
                    stateHolder.paymentMethods?.wallet,
                    stateHolder.deliveryOptionsState.value,
                )
            }
        }

        // Reached only on Success, because the Failure branch returns.
        checkoutLogger.stopDeliveryOptionsMeasurement(DeliveryOptionsMeasurementStep.FetchCart)
    }
}
