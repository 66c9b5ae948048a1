package com.melvotec.consumer.library.postorder.dto

import moshi.Json
import moshi.JsonClass

/**
 * pdt_minutes is required and must be an integer; formatted_pdt may be null or absent.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryEstimateDto(
    @Json(name = "pdt_minutes")
    val pdt: Int,
    @Json(name = "formatted_pdt")
    val formattedPdt: String?
)
