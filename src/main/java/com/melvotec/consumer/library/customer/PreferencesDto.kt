/*
 * Holds a required integer version and an optional, possibly null, list of preference items.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreferencesDto(
    @Json(name = "version") val version: Int,
    @Json(name = "items") val items: List<PreferencesItemDto>?
)
