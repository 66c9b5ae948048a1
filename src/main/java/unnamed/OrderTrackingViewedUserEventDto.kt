package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload of the order-tracking-viewed user event.
 */
@JsonClass(generateAdapter = true)
class OrderTrackingViewedUserEventDto(
    @Json(name = "eta_timeslot_start")
    val etaTimeslotStart: String? = null,
    @Json(name = "eta_timeslot_end")
    val etaTimeslotEnd: String? = null,
    @Json(name = "delivery_eta")
    val deliveryEta: String? = null,
)
