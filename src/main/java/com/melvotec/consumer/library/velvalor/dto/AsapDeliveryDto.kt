/*
 * Moshi-generated adapter reads one ASAP delivery JSON object, including its nested meta object,
 * into this class; every field is required and non-null.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AsapDeliveryDto(
    @Json(name = "id") val id: String,
    @Json(name = "eta") val eta: String,
    @Json(name = "pdt") val pdt: Int,
    @Json(name = "is_selected") val isSelected: Boolean,
    @Json(name = "meta") val meta: DeliveryOptionMetaDataDto,
)
