/*
 * Carries one label from JSON: text is required, and both color strings may be null or absent.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LabelDto(
    @Json(name = "text")
    val text: String,
    @Json(name = "textColor")
    val textColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?
)
