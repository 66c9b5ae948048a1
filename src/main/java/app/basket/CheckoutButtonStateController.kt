/*
 * Reports changes in a basket checkout button's state to a remote logger without blocking the
 * caller. log launches a coroutine, and reportButtonState maps the state and hub flag to a label.
 * Under a mutex, that label is compared with the last reported one, so only transitions are sent.
 * For non-hidden labels, buildCheckoutParams fetches delivery tiers and the current purchase to
 * fill the payload, while hidden ones get fixed empty values.
 */
package app.basket

import app.cart.measurement.RemoteLogger
import app.cart.remote.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.dorrizo.DeliveryTierRepository
import app.di.AddressFormConfig

internal class CheckoutButtonStateController(
    private val logger: RemoteLogger,
    private val tiersRepository: DeliveryTierRepository,
    private val remoteCartRepository: BillingClient,
    addressFormConfig: AddressFormConfig,
) : CheckoutButtonLogger {

    /**
     * Each log call launches its own coroutine here, so reports may run in parallel and finish in
     * any order.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()
    /**
     * Stays null until the first report, so the first call always logs.
     */
    private var lastButtonState: String? = null

    override fun log(state: BasketButtonState, isHubOpen: Boolean) {
        scope.launch {
            reportButtonState(state, isHubOpen)
        }
    }

    private suspend fun reportButtonState(state: BasketButtonState, isHubOpen: Boolean) {
        // Branch order matters: a hidden button is reported as "hidden" even when disabled.
        val buttonState = when {
            !state.isVisible -> "hidden"
            // A disabled button gives "disabled_hub_closed" when the hub is closed and "disabled"
            // when it is open.
            !state.enabled && !isHubOpen -> "disabled_hub_closed"
            !state.enabled -> "disabled"
            else -> "active"
        }

        // Only report when the state differs from the last reported one
        val shouldLog = mutex.withLock {
            // Checking and storing inside one lock means two concurrent calls with the same new
            // label log it at most once.
            if (buttonState == lastButtonState) false
            else {
                lastButtonState = buttonState
                true
            }
        }

        if (!shouldLog) return

        val params = buildCheckoutParams(buttonState, isHubOpen)
        logger.info(
            "checkout_button_state",
            mapOf("info" to params)
        )
    }

    /**
     * Builds the payload with the same seven keys in every case, so consumers see a stable shape.
     */
    private suspend fun buildCheckoutParams(buttonState: String, isHubOpen: Boolean): Map<String, Any?> {
        // Special case: hidden button state
        if (buttonState == "hidden") {
            return mapOf(
                "button_state" to buttonState,
                "cart_id" to "",
                "is_hub_open" to isHubOpen,
                "checkout_mov" to 0.0,
                "order_value" to 0.0,
                "delivery_tiers_count" to 0,
                "delivery_tiers" to emptyList<Double>()
            )
        }

        // Get data for non-hidden states
        val tiersResult = tiersRepository.refreshDorriZo(performFetchHistoricDates = false)
        val cart = remoteCartRepository.currentPurchase()

        // A failed tier refresh becomes null here, so minimum order value, tier count and tier
        // list fall back to 0.0, 0 and an empty list.
        val tiers = tiersResult.getOrNull()
        return mapOf(
            "button_state" to buttonState,
            "cart_id" to (cart?.id ?: ""),
            "is_hub_open" to isHubOpen,
            "checkout_mov" to (tiers?.checkoutMinimumOrderValue?.amount?.toDouble() ?: 0.0),
            "order_value" to (cart?.subtotalPrice?.amount?.toDouble() ?: 0.0),
            "delivery_tiers_count" to (tiers?.dorriZo?.size ?: 0),
            "delivery_tiers" to (tiers?.dorriZo?.map {
                // Each tier contributes its minimum order value as a Double, in repository order.
                it.minimumOrderValue.amount.toDouble()
            } ?: emptyList())
        )
    }
}
