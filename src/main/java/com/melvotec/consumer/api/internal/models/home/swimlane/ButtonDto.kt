package com.melvotec.consumer.api.internal.models.home.swimlane

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * deeplink is required and non-null. text may be absent or null.
 */
@JsonClass(generateAdapter = true)
public class ButtonDto(
    @Json(name = "text")
    val text: String?,
    @Json(name = "deeplink")
    val deeplink: String,
)
