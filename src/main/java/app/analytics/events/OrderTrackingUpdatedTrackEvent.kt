/*
 * Carries the fields of an order tracking update and hands them, keyed by snake_case names, to
 * EventParams.build whenever parameters is read. The event name is fixed, and isEnabled and
 * isSampled are both false for every instance, whatever the constructor receives.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

data class OrderTrackingUpdatedTrackEvent(
    private val deliveryEta: String? = null,
    private val deliveryEtaString: String?,
    private val deliveryPdt: String? = null,
    private val etaTimeslotEnd: TrackingDateTime?,
    private val etaTimeslotStart: TrackingDateTime?,
    private val orderId: String,
    private val orderNumber: String?,
    private val orderStatus: String?
) : TrackingEvent {

    override val name: String = "orderTrackingUpdated"

    /**
     * A getter, so the map is rebuilt on each read; a null timeslot stays null instead of being
     * converted.
     */
    override val parameters: Map<String, Any?> get() {
        return EventParams.build(
            mapOf(
                "delivery_eta" to deliveryEta,
                "delivery_eta_string" to deliveryEtaString,
                "delivery_pdt" to deliveryPdt,
                "eta_timeslot_end" to etaTimeslotEnd?.toIsoString(),
                "eta_timeslot_start" to etaTimeslotStart?.toIsoString(),
                "order_id" to orderId,
                "order_number" to orderNumber,
                "order_status" to orderStatus,
            )
        )
    }

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false
}
