/*
 * A delivery estimate: a whole number of minutes from pdt_minutes, plus an optional formatted_pdt
 * string.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DeliveryEstimateDto(
    @Json(name = "pdt_minutes") val pdt: Int,
    @Json(name = "formatted_pdt") val formattedPdt: String?,
)
