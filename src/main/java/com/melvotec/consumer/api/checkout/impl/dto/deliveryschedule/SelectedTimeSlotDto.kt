/*
 * Carries one selected delivery time slot as four JSON string fields.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter rejects JSON that lacks any field, since all four are non-null.
 */
@JsonClass(generateAdapter = true)
class SelectedTimeSlotDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String
)
