/*
 * Holds what is known when an order's tracking is viewed, including optional delivery coordinates,
 * and turns it into a parameter map via EventParams.build each time parameters is read. Only
 * etaTimeslotEnd and etaTimeslotStart are transformed, through toIsoString, and every other field
 * goes in as given. Both flags are fixed to false.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * Only the two timeslots, deliveryEtaString, orderId, orderStatus, originScreen and screenName
 * lack defaults, so callers must pass them, though all but orderId may be null.
 */
data class OrderTrackingViewedTrackEvent(
    private val deliveryEta: String? = null,
    private val deliveryEtaString: String?,
    private val deliveryLat: Double? = null,
    private val deliveryLng: Double? = null,
    private val deliveryPdt: String? = null,
    private val etaTimeslotEnd: TrackingDateTime?,
    private val etaTimeslotStart: TrackingDateTime?,
    private val eventOrigin: String? = null,
    private val fulfillmentTime: String? = null,
    private val orderId: String,
    private val orderNumber: String? = null,
    private val orderStatus: String?,
    private val originScreen: String?,
    private val screenName: String?,
    private val status: String? = null
) : TrackingEvent {

    override val name: String = "orderTrackingViewed"

    override val parameters: Map<String, Any?> get() {
        return EventParams.build(
            mapOf(
                "delivery_eta" to deliveryEta,
                "delivery_eta_string" to deliveryEtaString,
                "delivery_lat" to deliveryLat,
                "delivery_lng" to deliveryLng,
                "delivery_pdt" to deliveryPdt,
                "eta_timeslot_end" to etaTimeslotEnd?.toIsoString(),
                "eta_timeslot_start" to etaTimeslotStart?.toIsoString(),
                "event_origin" to eventOrigin,
                "fulfillment_time" to fulfillmentTime,
                "order_id" to orderId,
                "order_number" to orderNumber,
                "order_status" to orderStatus,
                "origin_screen" to originScreen,
                "screen_name" to (screenName),
                "status" to status
            )
        )
    }

    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false
}
