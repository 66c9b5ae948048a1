/*
 * Wraps the list of order details carried under the orders key.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryDto(
    @param:Json(name = "orders") val orders: List<OrderDetailDto>,
)
