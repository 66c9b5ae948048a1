/*
 * Holds a header image and a background color, both required and kept as unparsed strings.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisplayConfigDto(
    @Json(name = "headerImage")
    val headerImage: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
)
