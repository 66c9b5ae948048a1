/*
 * Wraps a single SKU string carried under the required JSON key "sku".
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SkuWrapperDto(
    @Json(name = "sku")
    val sku: String,
)
