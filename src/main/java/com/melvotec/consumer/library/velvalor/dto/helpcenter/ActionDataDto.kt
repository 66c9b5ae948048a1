/*
 * Holds a topic and a url, either of which may be null or absent in the JSON.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActionDataDto(
    @Json(name = "topic")
    val topic: String?,

    @Json(name = "url")
    val url: String?
)
