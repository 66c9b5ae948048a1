package com.melvotec.consumer.library.search

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required, though sections may still be an empty list.
 */
@JsonClass(generateAdapter = true)
internal class SearchResponseDto(
    @Json(name = "query_id") val queryId: String,
    @Json(name = "sections") val sections: List<DynamicSearchSectionDto>
)
