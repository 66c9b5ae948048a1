/*
 * Moshi-mapped reason option: a required key, title and photo flag, read from reason_key,
 * reason_title and requires_photo.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReasonsDto(
    @Json(name = "reason_key")
    val key: String,
    @Json(name = "reason_title")
    val title: String,
    @Json(name = "requires_photo")
    val requiresPhoto: Boolean
)
