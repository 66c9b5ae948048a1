package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Single required field. Reading throws if "sku" is absent or null.
 */
@JsonClass(generateAdapter = true)
internal class SkuWrapperDto(
    @Json(name = "sku")
    val sku: String,
)
