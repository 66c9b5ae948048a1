/*
 * Moshi model for a section: an optional title plus a required, non-null list of topic details.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HelpCenterSectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "topics") val topics: List<HelpCenterTopicDetailsDto>,
)
