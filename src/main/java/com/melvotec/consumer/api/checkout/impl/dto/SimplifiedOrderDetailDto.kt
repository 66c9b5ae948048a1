/*
 * Minimal order detail: a required id plus an optional confirmation flag and data, using
 * snake_case JSON keys.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimplifiedOrderDetailDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "confirmation_needed")
    val confirmationNeeded: Boolean?,
    @Json(name = "confirmation_data")
    val confirmationData: String?,
)
