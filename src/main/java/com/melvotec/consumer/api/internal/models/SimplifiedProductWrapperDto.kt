/*
 * A lighter product line than ProductWrapperDto: the name key is plain "name", quantity is an Int,
 * and both prices arrive as strings instead of price objects.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimplifiedProductWrapperDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "product_sku")
    val sku: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "unit_price")
    val unitPrice: String,
    @Json(name = "total_price")
    val totalPrice: String,
    @Json(name = "thumbnail")
    val thumbnail: String?,
)
