/*
 * Holds a titled list of ProductDto entries read from JSON, with a required tracking type and a
 * pageSize that may be absent or null.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

@JsonClass(generateAdapter = true)
class RecentProductsDto(
    @Json(name = "trackingType")
    val trackingType: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "products")
    val products: DtoList<ProductDto>,
    @Json(name = "pageSize")
    val pageSize: Int?
)
