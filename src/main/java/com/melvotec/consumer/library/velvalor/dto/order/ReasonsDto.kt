/*
 * Holds the JSON reason_key, reason_title and requires_photo values as key, title and a Boolean,
 * all non-null.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReasonsDto(
    @Json(name = "reason_key") val key: String,
    @Json(name = "reason_title") val title: String,
    @Json(name = "requires_photo") val requiresPhoto: Boolean,
)
