/*
 * Describes one question: a slug and a title, the step it belongs to, and its groups of options.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuestionDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "step") val step: Int,
    @Json(name = "groups") val groups: List<OptionGroupDto>,
)
