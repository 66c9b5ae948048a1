/*
 * Defines the closed set of tracking events a product tile can emit: count updates, detail events,
 * interactions blocked by a delivery state, and reaching a maximum count.
 */
package app.product2

import app.navigation2.ProductDetail
import app.checkout2.CountEvent
import app.checkout2.DeliveryState

sealed class TrackingEvent {
    /**
     * mdq and isDuplicatedMdqProduct default to null, so callers may leave them out.
     */
    data class CountUpdated(
        val id: String,
        val count: Long,
        val trackingOrigin: ProductDetail,
        val mdq: Int? = null,
        val isDuplicatedMdqProduct: Boolean? = null
    ) : TrackingEvent()

    data class Detail(
        val id: String,
        val trackingOrigin: ProductDetail
    ) : TrackingEvent()

    data class InteractionBlocked(
        val reason: DeliveryState,
        val interaction: CountEvent,
        val trackingOrigin: ProductDetail
    ) : TrackingEvent()

    data class MaxCountReached(val id: String, val max: Long) : TrackingEvent()
}
