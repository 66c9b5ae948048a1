/*
 * Delivery estimate: required minutes from "pdt_minutes" and an optional display string from
 * "formatted_pdt".
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryEstimateDto(
    @Json(name = "pdt_minutes")
    val pdt: Int,
    @Json(name = "formatted_pdt")
    val formattedPdt: String?
)
