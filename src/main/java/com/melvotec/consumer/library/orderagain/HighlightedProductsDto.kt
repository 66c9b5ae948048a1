/*
 * Moshi model of a highlighted-products block: trackingType, title and a ProductDto list are
 * required, while the titleColor and backgroundColor strings may be null or absent.
 */
package com.melvotec.consumer.library.orderagain

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HighlightedProductsDto(
    @Json(name = "trackingType")
    val trackingType: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "products")
    val products: List<ProductDto>,
)
