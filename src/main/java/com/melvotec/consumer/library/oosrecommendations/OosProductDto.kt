package com.melvotec.consumer.library.oosrecommendations

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required; a missing key or JSON null fails parsing.
 */
@JsonClass(generateAdapter = true)
internal class OosProductDto(
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail") val thumbnail: String,
)
