/*
 * A single suggestion holding one required text string.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SuggestionDto(
    @Json(name = "text") val text: String
)
