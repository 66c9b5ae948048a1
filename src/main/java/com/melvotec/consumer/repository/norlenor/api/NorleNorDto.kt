/*
 * Moshi-parsed fee entry: a price plus start and end times kept as raw strings.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NorleNorDto(
    @Json(name = "price")
    val price: PriceDto,
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "endTime")
    val endTime: String
)
