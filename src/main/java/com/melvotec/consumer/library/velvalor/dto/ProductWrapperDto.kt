/*
 * Describes one order line: an id, the quantity as a Long, total and unit prices as PriceDto, the
 * product name and SKU, and an optional thumbnail.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductWrapperDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "quantity")
    val quantity: Long,

    @Json(name = "total_price")
    val totalPrice: PriceDto,

    @Json(name = "product_name")
    val name: String,

    @Json(name = "product_sku")
    val sku: String,

    @Json(name = "thumbnail")
    val thumbnail: String?,

    @Json(name = "unit_price")
    val unitPrice: PriceDto,
)
