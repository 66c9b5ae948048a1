/*
 * Holds two required strings read from the JSON keys text and subtext.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderEntryPointDeliveryTimeDto(
    @Json(name = "text") val text: String,
    @Json(name = "subtext") val subtext: String
)
