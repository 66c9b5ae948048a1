package com.melvotec.consumer.library.search

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both title and url are required, so a button missing either one fails parsing.
 */
@JsonClass(generateAdapter = true)
internal class ExternalUrlButtonDto(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
