package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class PaymentSubmittedTrackEvent(
    private val cartId: String?,
    private val paymentMethod: String?
) : TrackingEvent {

    override val name: String = "paymentSubmitted"

    override fun getParameters(): Map<String, Any?> {
        return EventParams.build(
            mapOf(
                "cart_id" to cartId,
                "payment_method" to paymentMethod
            )
        )
    }

    /**
     * Both isEnabled and isSampled are fixed at false; no constructor value changes them.
     */
    override fun isEnabled(): Boolean = false

    override fun isSampled(): Boolean = false
}
