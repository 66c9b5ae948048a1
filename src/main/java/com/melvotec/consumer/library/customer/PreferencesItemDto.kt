/*
 * Holds one preference entry: slug, title and subtitle are required strings, while iconUrl and the
 * list of selected slugs may be null.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreferencesItemDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "selectedSlugs") val selectedSlugs: List<String>?
)
