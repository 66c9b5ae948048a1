/*
 * Wraps the required order list read from the JSON "orders" key.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderHistoryDto(
    @Json(name = "orders") val orders: List<OrderDetailDto>
)
