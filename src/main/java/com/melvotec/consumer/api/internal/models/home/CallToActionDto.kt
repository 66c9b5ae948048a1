/*
 * Carries an optional title and URL, both nullable, read from JSON keys of the same names.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallToActionDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?,
)
