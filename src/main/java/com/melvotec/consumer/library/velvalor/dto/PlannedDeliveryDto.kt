/*
 * One planned delivery option, with a required id, a title, availability and selection flags, and
 * a nested meta object holding type, start and end.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlannedDeliveryDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "available") val available: Boolean,
    @Json(name = "is_selected") val isSelected: Boolean,
    @Json(name = "meta") val meta: DeliveryOptionMetaDataDto
)
