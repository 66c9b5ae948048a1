package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * All three fields are nullable but have no defaults, so every call site must pass each one, even
 * as null.
 */
data class PaymentFailedTrackEvent(
    private val failedAt: String?,
    private val metadata: String?,
    private val paymentMethod: String?
) : TrackingEvent {

    override val name: String = "paymentFailed"

    override fun getParameters(): Map<String, Any?> {
        return EventParams.build(
            mapOf(
                "failed_at" to failedAt,
                "metadata" to metadata,
                "payment_method" to paymentMethod
            )
        )
    }

    override fun isEnabled(): Boolean = false

    override fun isSampled(): Boolean = false
}
