package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for order tracking information.
 *
 * @property deliveryDetails Delivery details
 * @property orderInfo Order General Information
 */
@JsonClass(generateAdapter = true)
class OrderTrackingDto(
    @param:Json(name = "delivery_details") val deliveryDetails: DeliveryDetailsDto,
    @param:Json(name = "order_details") val orderInfo: OrderInfoDto
)
