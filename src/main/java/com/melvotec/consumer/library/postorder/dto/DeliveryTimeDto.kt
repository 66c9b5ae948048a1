/*
 * Moshi-mapped delivery time: required status text and a minute count from the time key, plus
 * optional formatted text.
 */
package com.melvotec.consumer.library.postorder.dto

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
