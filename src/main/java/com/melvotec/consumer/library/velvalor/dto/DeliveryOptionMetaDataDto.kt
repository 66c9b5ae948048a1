/*
 * Type, start and end of a delivery option, all kept as unparsed strings.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryOptionMetaDataDto(
    @Json(name = "type") val type: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
)
