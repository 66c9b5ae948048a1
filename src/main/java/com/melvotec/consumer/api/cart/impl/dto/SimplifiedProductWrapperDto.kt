/*
 * Pairs a product SKU with a quantity. Both JSON keys, product_sku and quantity, are required and
 * must be non-null.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimplifiedProductWrapperDto(
    @Json(name = "product_sku")
    val productSKU: String,
    @Json(name = "quantity")
    val quantity: Long,
)
