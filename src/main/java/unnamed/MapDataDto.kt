/*
 * Describes map display state: a mapEnabled flag that defaults to false, an optional message for
 * when location is unavailable, and optional hub, rider and user coordinates that default to null.
 */
package unnamed

import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapDataDto(
	@Json(name = "map_enabled") val mapEnabled: Boolean = false,
	@Json(name = "location_unavailable_message") val locationUnavailableMessage: String? = null,
	@Json(name = "hub_coordinates") val hubCoordinates: CoordinateDto? = null,
	@Json(name = "rider_coordinates") val riderCoordinates: CoordinateDto? = null,
	@Json(name = "user_coordinates") val userCoordinates: CoordinateDto? = null,
)
