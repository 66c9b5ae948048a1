/*
 * Describes a group of selectable options: required slug, selectionType and layout strings,
 * optional title and subtitle, and a required list of OptionItemDto entries.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OptionGroupDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "selectionType") val selectionType: String,
    @Json(name = "layout") val layout: String,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "options") val options: List<OptionItemDto>
)
