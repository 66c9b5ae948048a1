/*
 * Holds four required strings, id, type, start and end, read from JSON keys with the same names.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatedTimeSlotDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String
)
