/*
 * Wraps the optional orderTrackingViewed event, which is nullable and defaults to null.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryUserEventsDto(
	@Json(name = "orderTrackingViewed") val orderTrackingViewed: OrderTrackingViewedUserEventDto? = null,
)
