/*
 * Delivery time from JSON: required status and minutes under key "time", plus an optional
 * formatted time string.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryTimeDto(
    @Json(name = "status")
    val status: String,
    @Json(name = "time")
    val timeInMinutes: Int,
    @Json(name = "formatted_time")
    val formattedTime: String?
)
