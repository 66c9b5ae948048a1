/*
 * A button label and target address, both required non-null strings.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ExternalUrlButtonDto(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
