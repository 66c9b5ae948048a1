/*
 * Moshi model for a product holding two required strings, read from the JSON keys title and
 * thumbnail.
 */
package com.melvotec.consumer.library.oosrecommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OosProductDto(
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail") val thumbnail: String,
)
