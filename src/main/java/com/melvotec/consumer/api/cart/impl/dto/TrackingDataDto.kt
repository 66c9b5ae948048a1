package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Single required field. Reading throws if "value" is absent or null.
 */
@JsonClass(generateAdapter = true)
internal class TrackingDataDto(
    @Json(name = "value")
    val value: String,
)
