/*
 * Declares a tap action holding one required type string.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OnTapActionDto(
    @Json(name = "type")
    val type: String,
)
