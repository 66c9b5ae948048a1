/*
 * Holds the decoded order-status response: the list of status events, three coordinates, the
 * delivery time, an optional delay, an optional cancellation flag and a state string.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys status and user_coordinate map to statusEvents and customerCoordinate. Only delay
 * and is_cancelled may be null.
 */
@JsonClass(generateAdapter = true)
class OrderStatusResponseDto(
    @param:Json(name = "status") val statusEvents: List<OrderStatusEventDto>,
    @param:Json(name = "user_coordinate") val customerCoordinate: com.melvotec.consumer.api.internal.models.CoordinateDto,
    @param:Json(name = "hub_coordinate") val hubCoordinate: com.melvotec.consumer.api.internal.models.CoordinateDto,
    @param:Json(name = "rider_coordinate") val riderCoordinate: com.melvotec.consumer.api.internal.models.CoordinateDto,
    @param:Json(name = "delivery_time") val deliveryTime: com.melvotec.consumer.api.internal.models.DeliveryTimeDto,
    @param:Json(name = "delay") val delay: com.melvotec.consumer.api.internal.models.DelayDto?,
    @param:Json(name = "is_cancelled") val isCancelled: Boolean?,
    @param:Json(name = "state") val state: String,
)
