/*
 * Holds the optional background color string read from a JSON config object.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ConfigDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
)
