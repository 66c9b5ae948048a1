package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coordinate: latitude and longitude. No altitude or Z is allowed.
 * */
@JsonClass(generateAdapter = true)
public class CoordinateDto(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
)
