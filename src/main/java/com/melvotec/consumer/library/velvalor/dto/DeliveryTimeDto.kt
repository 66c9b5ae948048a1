package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Key "time" fills timeInMinutes; status is kept as a raw string.
 */
@JsonClass(generateAdapter = true)
class DeliveryTimeDto(
    @Json(name = "status")
    val status: String,
    @Json(name = "time")
    val timeInMinutes: Int,
    @Json(name = "formatted_time")
    val formattedTime: String?
)
