/*
 * Carries the values of a "homeViewed" tracking event, built from the same thirteen fields and
 * snake_case keys as HomeViewUpdatedTrackEvent, so both events report matching parameters.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * No field has a default value, so construction needs every argument spelled out, with null
 * allowed for each.
 */
data class HomeViewedTrackEvent(
val deliveryLat: Double?,
val deliveryLng: Double?,
val deliveryPdt: Int?,
val deliveryPdtRange: String?,
val deliveryPdtRangeEnd: Int?,
val deliveryPdtRangeStart: Int?,
val homeLayout: List<Any?>?,
val isPdtShown: Boolean?,
val isPlannedDelivery: Boolean?,
val numberOfCategories: Int?,
val pdtButtonState: String?,
val timeslotEnd: TrackingDateTime?,
val timeslotStart: TrackingDateTime?,
) : TrackingEvent {
override val name: String = "homeViewed"
/**
 * Recomputed on each access; timeslotStart and timeslotEnd are converted with toIsoString, so a
 * null timeslot yields a null value.
 */
override val parameters: Map<String, Any?>
    get() = EventParams.build(mapOf(
        "delivery_lat" to deliveryLat,
        "delivery_lng" to deliveryLng,
        "delivery_pdt" to deliveryPdt,
        "delivery_pdt_range" to deliveryPdtRange,
        "delivery_pdt_range_end" to deliveryPdtRangeEnd,
        "delivery_pdt_range_start" to deliveryPdtRangeStart,
        "home_layout" to homeLayout,
        "is_pdt_shown" to isPdtShown,
        "is_planned_delivery" to isPlannedDelivery,
        "number_of_categories" to numberOfCategories,
        "pdt_button_state" to pdtButtonState,
        "timeslot_end" to timeslotEnd?.toIsoString(),
        "timeslot_start" to timeslotStart?.toIsoString(),
    ))
}
