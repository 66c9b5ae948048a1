/*
 * Loads the checkout screen as one suspending step: it shows the spinner, loads and stores
 * delivery options, replans the order, fetches the remote cart, derives checkout state from it,
 * then fires the priority-delivery and cart-summary analytics. Every early exit first clears the
 * spinner, raises a general-error alert and tracks a popup naming the failing stage. Delivery
 * options are stored before the order plan is checked, so they stay set even when loading aborts
 * later.
 */
package checkout.flow

import app.billing.OrderPlanner
import app.cart.remote.CartLookupResult
import app.cart.remote.BillingClient
import app.cart.source.CartTrackingStore
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliveryViewModel
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import delivery.ButtonStyle.AvailabilityStatus
import com.melvotec.consumer.checkout.usecase.CheckoutStepsApi
import com.melvotec.consumer.checkout.usecase.DeliveryOptionsFetcher

internal class CheckoutLoaderImpl(
    private val cartTrackingStore: CartTrackingStore,
    private val checkoutStateCreator: CheckoutStepsApi,
    private val getDeliveryOptionsState: DeliveryOptionsFetcher,
    private val remoteCartRepository: BillingClient,
    private val stateHolder: DeliveryViewModel,
    private val checkoutEvents: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
    private val orderPlanner: OrderPlanner,
) : AdyenSyncStep {
    override suspend fun execute() {
        stateHolder.sendLoadingEvent(true)

        // 1) delivery options / priority
        val deliveryOptions = getDeliveryOptionsState.loadDeliveryOptions(true)
        stateHolder.setDeliveryOptionsState(deliveryOptions)

        // The plan result is used only to detect a lookup error. Any other result lets loading
        // continue.
        val refreshedCart = orderPlanner.plan()

        if (refreshedCart is CartLookupResult.LookupError) {
            stateHolder.sendLoadingEvent(false)
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(CheckoutError.UpdateDeliveryInfo)
            return
        }

        // A null cart ends the load. A non-null cart is the only input to the checkout state
        // below.
        val cart = remoteCartRepository.isEligible(true)

        if (cart == null) {
            stateHolder.sendLoadingEvent(false)
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.GeneralError)
            checkoutEvents.trackPopup(CheckoutError.GetRemoteCart)
            return
        }

        // 2) checkout state & late-night fee
        val state = checkoutStateCreator.validateItems(cart)
        // Checkout state is built from the freshly fetched cart, so it always follows a successful
        // plan and cart fetch.
        stateHolder.setNorleNor(state)

        // 3) track Priority Delivery banner
        if (deliveryOptions is DeliveryOptionsState.Ready) {
            // Tracking happens only when options are Ready and contain a priority item. Otherwise
            // it is skipped silently.
            val prio = deliveryOptions.getPrioItem()
            if (prio != null) {
                val cartId = cartTrackingStore.getCartId()
                // Icons count as present for any availability status except DISABLED.
                val iconsPresent = (prio.state != AvailabilityStatus.DISABLED)
                // A missing cart id is sent as an empty string, so the event is still tracked.
                checkoutEvents.trackPriorityDelivery(cartId ?: "", iconsPresent)
            }
        }

        // 4) finally, fire the “cart summary” analytics
        checkoutEvents.sendCartSummaryForAddress(
            stateHolder.paymentMethods?.expressPaymentMethod,
            stateHolder.paymentMethodHash,
            stateHolder.paymentMethods?.wallet,
            stateHolder.deliveryOptionsState.value
        )

        // Reached only on the full success path. The early returns clear the spinner themselves.
        stateHolder.sendLoadingEvent(false)
    }
}
