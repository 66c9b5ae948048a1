/*
 * One help-center section read from JSON: an optional title plus a required, possibly empty, list
 * of topics.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "topics") val topics: List<TopicDto>
)
