/*
 * Specialises FlowTimer for the cart-to-checkout flow with fixed event names and a cart id read
 * from CartTrackingStore on each call. Both overrides run the base report first, then send an
 * extra structured "info" map through the inherited logger.
 */
package app.cart.analytics

import app.cart.measurement.FlowTimer
import app.cart.measurement.RemoteLogger
import app.cart.source.CartTrackingStore

class CheckoutFlowMeasurement(
    flinkLogger: RemoteLogger,
    val cartIdSource: CartTrackingStore,
) : FlowTimer(
        flinkLogger,
        { cartIdSource.getCartId() },
        "cart_to_checkout_flow_step",
        "cart_to_checkout_flow_stats",
    ) {
    override fun reportSuccess(
        totalMs: Double,
        extraAttributes: Map<String, Any?>,
    ) {
        super.reportSuccess(totalMs, extraAttributes)
        // The flow counts as successful only when no failure step was recorded; failure step and
        // reason are attached only on failure, each only if non-null.
        val isSuccess = failureStep == null
        val info: MutableMap<String, Any?> =
            mutableMapOf(
                "is_success" to isSuccess,
                "total_duration" to totalMs,
                "cart_id" to (cartIdSource.getCartId() ?: ""),
            )
        if (!isSuccess) {
            failureStep?.let { info["failure_step"] = it }
            failureReason?.let { info["failure_reason"] = it }
        }
        flinkLogger.info(
            message = "CartToCheckoutStats",
            attributes = mapOf("info" to info),
        )
    }

    override fun reportStep(
        kind: String,
        durationMs: Double,
        isSuccess: Boolean,
        error: String?,
    ) {
        super.reportStep(kind, durationMs, isSuccess, error)
        val info: MutableMap<String, Any?> =
            mutableMapOf(
                "step" to kind,
                "is_success" to isSuccess,
                "total_duration" to durationMs,
            )
        // failure_reason is added only when an error is given; total_duration here holds the
        // step's own duration.
        error?.let { info["failure_reason"] = it }
        flinkLogger.info(
            message = "CartToCheckoutStepStats",
            attributes = mapOf("info" to info),
        )
    }
}
