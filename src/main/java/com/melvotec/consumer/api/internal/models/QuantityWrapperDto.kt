/*
 * Pairs a string read from the JSON key "product_sku" with a Long quantity; both are required.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class QuantityWrapperDto(
    @Json(name = "product_sku") val productSKU: String,
    @Json(name = "quantity") val quantity: Long,
)
