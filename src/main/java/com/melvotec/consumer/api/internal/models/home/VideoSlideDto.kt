package com.melvotec.consumer.api.internal.models.home

import app.typeinfo.Json
import app.typeinfo.JsonClass
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

/**
 * slug and url must be present and non-null. button may be absent or null.
 */
@JsonClass(generateAdapter = true)
public class VideoSlideDto(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "button")
    val button: ButtonDto?,
)
