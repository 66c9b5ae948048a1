/*
 * Estimated-arrival text for an order: an optional title and subtitle.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EtaDto(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?
)
