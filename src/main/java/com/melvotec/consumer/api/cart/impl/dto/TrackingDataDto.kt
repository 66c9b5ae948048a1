/*
 * Carries one required string read from the JSON key "value".
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackingDataDto(
    @Json(name = "value")
    val value: String,
)
