/*
 * Holds one selectable option: required slug and title, with optional subtitle and iconUrl
 * strings.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OptionItemDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "iconUrl") val iconUrl: String?
)
