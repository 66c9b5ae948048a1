/*
 * Declares the cart and checkout events a tracker must handle: cart open, close and abandonment,
 * checkout flow start and end, per-step start, completion and failure, and logging of SKU
 * mismatches between local and remote carts.
 */
package app.cart.analytics

import com.melvotec.consumer.feature.cart.observability.CartToCheckoutFlowStep

interface CartCheckoutTracker {
    fun trackCartOpened()

    fun trackCheckoutFlowStarted()

    fun trackCheckoutStepStarted(step: CartToCheckoutFlowStep)

    fun trackCartOpenedWithId(cartId: String?)

    fun trackProductsNotAvailable(
        source: String,
        cartId: String?,
        skus: List<String>?,
        unavailableSkus: List<String>,
        remoteSkus: List<String>,
    )

    fun trackCheckoutStepCompleted(step: CartToCheckoutFlowStep)

    fun trackCheckoutStepFailed(
        step: CartToCheckoutFlowStep,
        reason: String?,
    )

    fun trackCheckoutFlowEnded()

    fun trackCartClosed()

    fun trackRemoteAndLocalCartDiffer(
        cartId: String?,
        localSkus: ArrayList<String>,
        remoteSkus: List<String>,
        diffSkus: ArrayList<String>,
    )

    fun trackCartAbandoned()
}
