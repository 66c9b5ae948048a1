/*
 * Holds a decoded order status response: status events, three coordinates, delivery time, an
 * optional delay and cancellation flag, a state string and two flags.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isStacked and showMap have defaults (false). delay and isCancelled may be null but still
 * have to be passed to the constructor.
 */
@JsonClass(generateAdapter = true)
class OrderStatusResponseDto(
    @Json(name = "status")
    val statusEvents: List<OrderStatusEventDto>,
    @Json(name = "user_coordinate")
    val customerCoordinate: CoordinateDto,
    @Json(name = "hub_coordinate")
    val hubCoordinate: CoordinateDto,
    @Json(name = "rider_coordinate")
    val riderCoordinate: CoordinateDto,
    @Json(name = "delivery_time")
    val deliveryTime: DeliveryTimeDto,
    @Json(name = "delay")
    val delay: DelayDto?,
    @Json(name = "is_cancelled")
    val isCancelled: Boolean?,
    @Json(name = "state")
    val state: String,
    @Json(name = "is_stacked")
    val isStacked: Boolean = false,
    @Json(name = "show_map")
    val showMap: Boolean = false
)
