package com.melvotec.consumer.library.velvalor.dto.helpcenter

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * topics is required by the adapter, while title may be absent or null.
 */
@JsonClass(generateAdapter = true)
class SectionDto(
    @Json(name = "title") val title: String?,
    @Json(name = "topics") val topics: List<TopicDto>
)
