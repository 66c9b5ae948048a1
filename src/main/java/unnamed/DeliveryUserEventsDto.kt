package unnamed

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The key is camelCase, unlike the snake_case keys of DeliveryDto.
 */
@JsonClass(generateAdapter = true)
class DeliveryUserEventsDto(
	@Json(name = "orderTrackingViewed") val orderTrackingViewed: OrderTrackingViewedUserEventDto? = null,
)
