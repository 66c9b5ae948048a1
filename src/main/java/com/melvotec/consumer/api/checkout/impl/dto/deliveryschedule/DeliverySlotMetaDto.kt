/*
 * Holds a slot's type, start and end, all required, plus an eta that may be null or absent.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliverySlotMetaDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
    @Json(name = "eta")
    val eta: String?,
)
