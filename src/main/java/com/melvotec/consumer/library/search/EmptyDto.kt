/*
 * A message block with required headline and body strings and an optional ExternalUrlButtonDto
 * button.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class EmptyDto(
    @Json(name = "headline") val headline: String,
    @Json(name = "body") val body: String,
    @Json(name = "button") val button: ExternalUrlButtonDto?
)
