/*
 * Describes one help center topic. The JSON key topic fills the property type, and cta_ext fills
 * ctaText.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterTopicDetailsDto(
    @Json(name = "topic") val type: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "cta_ext") val ctaText: String?
)
