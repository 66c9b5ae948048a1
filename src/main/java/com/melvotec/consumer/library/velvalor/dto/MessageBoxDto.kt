/*
 * Describes a message box; id, icon, title, message and the ctas list must all be present and
 * non-null in the JSON.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageBoxDto(
    @Json(name = "id") val id: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "ctas") val ctas: List<String>
)
