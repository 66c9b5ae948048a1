/*
 * Holds one promotion's id, title and image URL, all required, with the URL read from "bannerURL".
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PromotionDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "bannerURL") val imageUrl: String,
)
