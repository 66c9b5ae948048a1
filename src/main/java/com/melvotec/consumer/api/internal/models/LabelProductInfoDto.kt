/*
 * Holds a label's text and its text and background colour strings, all required by its adapter.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LabelProductInfoDto(
    @Json(name = "text") val text: String,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "backgroundColor") val backgroundColor: String
)
