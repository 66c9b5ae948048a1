/*
 * A section of stories from JSON. layoutTrackingId and the stories list are both required and
 * non-null.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class StorySectionDto(
    @Json(name = "layoutTrackingId") val layoutTrackingId: String,
    @Json(name = "stories") val stories: List<StoryDto>,
)
