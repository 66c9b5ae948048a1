/*
 * Carries the values of a "homeViewUpdated" tracking event and exposes them through
 * TrackingEvent's name and parameters, which callers read after construction.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * Every field is nullable but has no default, so each caller must pass all thirteen values, if
 * only as null.
 */
data class HomeViewUpdatedTrackEvent(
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
override val name: String = "homeViewUpdated"
/**
 * A getter rather than a stored map, so the map is rebuilt on every read; nulls are passed through
 * as values, and each timeslot becomes a string via toIsoString, or null when absent.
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
