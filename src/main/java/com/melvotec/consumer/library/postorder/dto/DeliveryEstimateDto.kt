/*
 * Moshi-mapped delivery estimate: required whole minutes from pdt_minutes, plus optional
 * preformatted text.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryEstimateDto(
    @Json(name = "pdt_minutes")
    val pdt: Int,
    @Json(name = "formatted_pdt")
    val formattedPdt: String?
)
