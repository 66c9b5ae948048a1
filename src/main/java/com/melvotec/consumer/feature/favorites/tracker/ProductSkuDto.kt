/*
 * Holds one product SKU string, which maps to the JSON key product_sku.
 */
package com.melvotec.consumer.feature.favorites.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSkuDto(
    @Json(name = "product_sku") val productSku: String,
)
