/*
 * Holds a paragraph's optional title, optional content and optional list of key and value rows.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ParagraphDto(
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "additionalInfo") val additionalInfo: List<RowDto>?,
)
