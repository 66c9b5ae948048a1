/*
 * Describes one delivery area. The JSON keys slug, turfs and default_location map to hubSlug,
 * coordinateLists and defaultLocation.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DeliveryAreaDto(
    @Json(name = "slug") val hubSlug: String,
    @Json(name = "turfs") val coordinateLists: List<List<CoordinateDto>>,
    @Json(name = "default_location") val defaultLocation: CoordinateDto,
)
