package com.melvotec.consumer.api.internal.models.home

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required, though an empty stories list is still valid.
 */
@JsonClass(generateAdapter = true)
public class StorySectionDto(
    @Json(name = "layoutTrackingId") val layoutTrackingId: String,
    @Json(name = "stories") val stories: List<StoryDto>,
)
