/*
 * Packs a failed payment's time, metadata and payment method into a three-entry map for
 * EventParams.build, rebuilt on every read of parameters; isEnabled and isSampled are always
 * false.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class PaymentFailedTrackEvent(
    private val failedAt: String?,
    private val metadata: String?,
    private val paymentMethod: String?
) : TrackingEvent {

    override val name: String = "paymentFailed"

    override val parameters: Map<String, Any?> get() {
        return EventParams.build(
            mapOf(
                "failed_at" to failedAt,
                "metadata" to metadata,
                "payment_method" to paymentMethod
            )
        )
    }

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false
}
