/*
 * Reports a submitted payment with its cart id and payment method; parameters rebuilds a two-entry
 * map through EventParams.build on each read, and both flags stay false.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class PaymentSubmittedTrackEvent(
    private val cartId: String?,
    private val paymentMethod: String?
) : TrackingEvent {

    override val name: String = "paymentSubmitted"

    override val parameters: Map<String, Any?> get() {
        return EventParams.build(
            mapOf(
                "cart_id" to cartId,
                "payment_method" to paymentMethod
            )
        )
    }

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false
}
