package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One cart line, identified by product SKU. Both fields are required.
 */
@JsonClass(generateAdapter = true)
class CartLinesDto(
    @Json(name = "productSku") val productSku: String,
    @Json(name = "quantity") val quantity: Long
)
