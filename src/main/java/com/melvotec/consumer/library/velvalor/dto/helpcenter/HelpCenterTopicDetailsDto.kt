/*
 * Moshi model for one topic. The JSON key topic fills the required type, while title, description
 * and ctaText are optional.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HelpCenterTopicDetailsDto(
    @Json(name = "topic") val type: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "cta_ext") val ctaText: String?,
)
