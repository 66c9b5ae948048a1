/*
 * Holds a delivery's optional user events and two minute counts; every property is nullable and
 * defaults to null.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryDto(
	@Json(name = "user_events") val userEvents: DeliveryUserEventsDto? = null,

	@Json(name = "pdt_in_minutes") val pdtInMinutes: Int? = null,

	@Json(name = "eta_in_minutes") val etaInMinutes: Int? = null,
)
