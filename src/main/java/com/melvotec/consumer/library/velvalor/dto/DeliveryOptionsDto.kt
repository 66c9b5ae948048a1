/*
 * Holds an optional ASAP delivery and an optional list of planned deliveries, both read from
 * snake_case JSON keys.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryOptionsDto(
    @Json(name = "asap_delivery") val asapDelivery: AsapDeliveryDto?,
    @Json(name = "delivery_options") val deliveryOptions: List<PlannedDeliveryDto>?
)
