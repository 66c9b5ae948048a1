package com.melvotec.consumer.api.internal.models.home

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * headerImage and backgroundColor are both required, non-null strings.
 */
@JsonClass(generateAdapter = true)
class DisplayConfigDto(
    @Json(name = "headerImage")
    val headerImage: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
)
