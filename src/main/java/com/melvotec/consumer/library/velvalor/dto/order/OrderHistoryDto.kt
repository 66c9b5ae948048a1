package com.melvotec.consumer.library.velvalor.dto.order

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Wraps the "orders" array. The key is required, but an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
class OrderHistoryDto(
    @Json(name = "orders") val orders: List<OrderDetailDto>
)
