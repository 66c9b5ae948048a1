package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required. A missing or null quantity is an error, not zero.
 */
@JsonClass(generateAdapter = true)
internal class SimplifiedProductWrapperDto(
    @Json(name = "product_sku")
    val productSKU: String,
    @Json(name = "quantity")
    val quantity: Long,
)
