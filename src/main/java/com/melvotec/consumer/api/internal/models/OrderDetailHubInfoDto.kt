/*
 * Holds three required strings, with the JSON key country mapped to the property countryCode.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderDetailHubInfoDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "city") val city: String,
    @Json(name = "country") val countryCode: String,
)
