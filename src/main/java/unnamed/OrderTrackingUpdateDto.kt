/*
 * Holds one order-tracking update; map, progress, state and is_stacked are required, while
 * out_of_stock, pdt_in_minutes and delivery default to null when the JSON omits them.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderTrackingUpdateDto(
    @Json(name = "out_of_stock") val outOfStockData: OutOfStockDto? = null,
    @Json(name = "map") val mapData: MapDataDto,
    @Json(name = "progress") val progressData: OrderProgressDto,
    @Json(name = "state") val state: String,
    @Json(name = "is_stacked") val isStacked: Boolean,
    @Json(name = "pdt_in_minutes") val pdtInMinutes: Int? = null,
    @Json(name = "delivery") val deliveryData: DeliveryDto? = null,
)
