/*
 * A suggestion payload pairing a required query_id string with a required list of SuggestionDto
 * entries.
 */
package com.melvotec.consumer.library.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SearchSuggestionResponseDto(
    @Json(name = "query_id") val queryId: String,
    @Json(name = "suggestions") val suggestions: List<SuggestionDto>
)
