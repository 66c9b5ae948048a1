/*
 * Config decoded by Moshi with a generated adapter. It holds a header image, title and subtitle
 * texts, and a background color. A missing or null backgroundColor decodes to null, while the
 * other three fields are required.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigDto(
    @Json(name = "headerImage")
    val headerImage: HeaderImageDto,
    @Json(name = "subtitle")
    val subtitle: LocalizedTextDto,
    @Json(name = "title")
    val title: LocalizedTextDto,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
)
