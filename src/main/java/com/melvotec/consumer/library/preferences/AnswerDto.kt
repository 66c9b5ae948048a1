/*
 * Records one answer: a question slug and the list of slugs selected for it.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnswerDto(
    @Json(name = "questionSlug") val questionSlug: String,
    @Json(name = "selectedSlugs") val selectedSlugs: List<String>
)
