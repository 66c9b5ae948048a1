/*
 * Carries optional server metadata: an integer pdt and the current_timestamp string, both nullable
 * and kept as read.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryScheduleMetaDto(
    @Json(name = "pdt") val pdt: Int?,
    @Json(name = "current_timestamp") val serverTimeStamp: String?
)
