/*
 * Holds a styled text piece for an order step: its text, color and type, all required non-null
 * strings.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderStepTextFieldDto(
    @Json(name = "text")
    val text: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "type")
    val type: String
)
