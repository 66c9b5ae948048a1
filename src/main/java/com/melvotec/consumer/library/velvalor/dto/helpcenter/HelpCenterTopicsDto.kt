/*
 * Moshi model for the topics payload: an optional title, a required date string and a required
 * list of sections.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HelpCenterTopicsDto(
    @Json(name = "title") val title: String?,
    @Json(name = "date") val date: String,
    @Json(name = "sections") val sections: List<HelpCenterSectionDto>,
)
