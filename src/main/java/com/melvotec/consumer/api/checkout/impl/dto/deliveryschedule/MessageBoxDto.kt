/*
 * Holds a message box read from JSON, where id, icon, title, message and the ctas list of strings
 * are all required.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageBoxDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "ctas")
    val ctas: List<String>,
)
