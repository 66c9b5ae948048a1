package com.melvotec.consumer.api.internal.models.home.swimlane

import moshi.Json
import moshi.JsonClass

/**
 * type is the only field. Any other key in the object is ignored.
 */
@JsonClass(generateAdapter = true)
class OnTapActionDto(
    @Json(name = "type")
    val type: String,
)
