package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.melvotec.consumer.library.velvalor.dto.DeliveryTimeDto

/**
 * DTO for the order status response.
 *
 * It contains the order status events and states.
 *
 * @property statusEvents List of individual status events
 * @property customerCoordinate Customer coordinate
 * @property hubCoordinate Hub coordinates
 * @property riderCoordinate Rider coordinates
 * @property deliveryTime Delivery time
 * @property delay Order delay information
 * @property isCancelled Is order cancelled?
 * @property state Current order state
 * @property isStacked Is the order stacked?
 * @property showMap Show Map?
 */
@JsonClass(generateAdapter = true)
class OrderStatusResponseDto(
    @param:Json(name = "status") val statusEvents: List<OrderStatusEventDto>,
    @param:Json(name = "user_coordinate") val customerCoordinate: CoordinateDto,
    @param:Json(name = "hub_coordinate") val hubCoordinate: CoordinateDto,
    @param:Json(name = "rider_coordinate") val riderCoordinate: CoordinateDto,
    @param:Json(name = "delivery_time") val deliveryTime: DeliveryTimeDto,
    @param:Json(name = "delay") val delay: DelayDto?,
    @param:Json(name = "is_cancelled") val isCancelled: Boolean?,
    @param:Json(name = "state") val state: String,
    @param:Json(name = "is_stacked") val isStacked: Boolean = false,
    @param:Json(name = "show_map") val showMap: Boolean = false
)
