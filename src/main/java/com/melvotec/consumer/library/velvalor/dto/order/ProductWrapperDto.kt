package com.melvotec.consumer.library.velvalor.dto.order

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire keys differ from property names (product_name feeds name), and only thumbnail may be null
 * or absent.
 */
@JsonClass(generateAdapter = true)
class ProductWrapperDto(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Long,
    @Json(name = "total_price") val totalPrice: PriceDto,
    @Json(name = "product_name") val name: String,
    @Json(name = "product_sku") val sku: String,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "unit_price") val unitPrice: PriceDto
)
