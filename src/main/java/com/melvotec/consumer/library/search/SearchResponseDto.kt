/*
 * A search result payload pairing a required query_id string with the ordered list of result
 * sections.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SearchResponseDto(
    @Json(name = "query_id") val queryId: String,
    @Json(name = "sections") val sections: List<DynamicSearchSectionDto>
)
