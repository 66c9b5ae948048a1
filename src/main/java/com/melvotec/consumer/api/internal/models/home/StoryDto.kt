/*
 * Describes one story from JSON. slug, title, thumbnailUrl and slides are required, and the
 * optional ad info is read from the JSON name ad_info.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.adTech.AdInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class StoryDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "slides") val slides: List<SlideDto>,
    @Json(name = "ad_info") val adInfo: AdInfoDto?,
)
