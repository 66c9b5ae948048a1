/*
 * Records that a payment method was added, with the delivery postcode and hub slug, passing all
 * three nullable values under snake_case keys to EventParams.build each time parameters is read.
 * Both flags are false.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

data class PaymentMethodAddedTrackEvent(
    private val deliveryPostcode: String?,
    private val hubSlug: String?,
    private val paymentMethod: String?
) : TrackingEvent {

    override val name: String = "paymentMethodAdded"

    override val parameters: Map<String, Any?> get() {
        return EventParams.build(
            mapOf(
                "delivery_postcode" to deliveryPostcode,
                "hub_slug" to hubSlug,
                "payment_method" to paymentMethod
            )
        )
    }

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false
}
