/*
 * Feeds cart and checkout events into two FlowTimer instances and a RemoteLogger. The cart timer
 * tracks a single CART_OPEN step: reset and started on open, then closed by endStep on abandonment
 * or by failStep on close or when a cart id arrives, each followed by reportElapsed and reset. The
 * checkout timer is reset when a flow starts, gets startStep, endStep or failStep per
 * CartToCheckoutFlowStep name, and reports on trackCheckoutFlowEnded. The two SKU methods only log
 * sets comparing local and remote carts.
 */
package app.cart.analytics

import app.cart.measurement.FlowTimer
import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.feature.cart.observability.CartToCheckoutFlowStep

private const val CART_OPEN = "CartOpen"

class CartAnalyticsTracker(
    private val cartMeasurementService: FlowTimer, // cart measurement
    private val checkoutFlowMeasurementService: FlowTimer, // checkout-flow measurement
    private val flinkLogger: RemoteLogger,
) : CartCheckoutTracker {
    override fun trackCartOpened() {
        cartMeasurementService.reset()
        cartMeasurementService.startStep(CART_OPEN)
    }

    override fun trackCheckoutFlowStarted() {
        checkoutFlowMeasurementService.reset()
    }

    override fun trackCheckoutStepStarted(step: CartToCheckoutFlowStep) {
        checkoutFlowMeasurementService.startStep(stepName = step.name)
    }

    /**
     * Closes the running CART_OPEN measurement through failStep with cartId as its second
     * argument, reports it, then restarts the step from scratch.
     */
    override fun trackCartOpenedWithId(cartId: String?) {
        cartMeasurementService.failStep(CART_OPEN, cartId)
        cartMeasurementService.reportElapsed()
        cartMeasurementService.reset()
        cartMeasurementService.startStep(CART_OPEN)
    }

    override fun trackProductsNotAvailable(
        source: String,
        cartId: String?,
        skus: List<String>?,
        unavailableSkus: List<String>,
        remoteSkus: List<String>,
    ) {
        // Null skus count as empty and unavailable SKUs are merged in. Example: skus [A],
        // unavailable [B], remote [B, C] gives local {A, B}, remote {B, C}, diff {A, C}.
        val localSkus = ((skus ?: emptyList()) + unavailableSkus).toSet()
        val remoteSkuSet = remoteSkus.toSet()
        // Symmetric difference: the SKUs present on exactly one side.
        val diffSkus = ((localSkus - remoteSkuSet) + (remoteSkuSet - localSkus))
        val info =
            mapOf<String, Any?>(
                "source" to source,
                "cart_id" to cartId,
                "skus" to skus?.toSet(),
                "unavailable_skus" to unavailableSkus.toSet(),
                "skus_local" to localSkus,
                "skus_remote" to remoteSkuSet,
                "skus_diff" to diffSkus,
            )
        flinkLogger.info(
            message = "ProductsNotAvailable",
            attributes = mapOf("info" to info),
        )
    }

    override fun trackCheckoutStepCompleted(step: CartToCheckoutFlowStep) {
        checkoutFlowMeasurementService.endStep(step.name)
    }

    override fun trackCheckoutStepFailed(
        step: CartToCheckoutFlowStep,
        reason: String?,
    ) {
        checkoutFlowMeasurementService.failStep(step.name, reason)
    }

    override fun trackCheckoutFlowEnded() {
        checkoutFlowMeasurementService.reportElapsed()
    }

    /**
     * Resets the checkout timer without reporting it, then closes the cart step as failed with no
     * reason and reports it.
     */
    override fun trackCartClosed() {
        checkoutFlowMeasurementService.reset()
        cartMeasurementService.failStep(CART_OPEN, null)
        cartMeasurementService.reportElapsed()
        cartMeasurementService.reset()
    }

    override fun trackRemoteAndLocalCartDiffer(
        cartId: String?,
        localSkus: ArrayList<String>,
        remoteSkus: List<String>,
        diffSkus: ArrayList<String>,
    ) {
        // A null cartId is replaced so the cart_id entry always holds a String.
        val info: Map<String, Any?> =
            mapOf(
                "cart_id" to (cartId ?: ""),
                "skus_local" to localSkus.toSet(),
                "skus_remote" to remoteSkus.toSet(),
                "skus_diff" to diffSkus.toSet(),
            )
        flinkLogger.info(
            message = "RemoteAndLocalCartDiffers",
            attributes = mapOf("info" to info),
        )
    }

    override fun trackCartAbandoned() {
        cartMeasurementService.endStep(CART_OPEN)
        cartMeasurementService.reportElapsed()
        cartMeasurementService.reset()
    }
}
