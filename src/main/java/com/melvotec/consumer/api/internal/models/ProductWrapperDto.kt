/*
 * The shape of one product line as it travels in JSON, with snake_case wire keys mapped to Kotlin
 * properties and only the thumbnail optional.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductWrapperDto(
    @Json(name = "product_name")
    val name: String,
    @Json(name = "product_sku")
    val sku: String,
    @Json(name = "quantity")
    val quantity: Long,
    @Json(name = "unit_price")
    val unitPrice: PriceDto,
    @Json(name = "total_price")
    val totalPrice: PriceDto,
    @Json(name = "thumbnail")
    val thumbnail: String?,
)
