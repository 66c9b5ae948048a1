/*
 * Holds one help center section: an optional title and a required list of topic entries.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterSectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "topics") val topics: List<HelpCenterTopicDetailsDto>
)
