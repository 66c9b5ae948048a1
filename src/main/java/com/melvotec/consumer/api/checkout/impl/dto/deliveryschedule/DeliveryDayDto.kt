/*
 * Pairs a date, kept as a plain string, with its list of delivery slots; both keys are required.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryDayDto(
    @Json(name = "date") val date: String,
    @Json(name = "slots") val slots: List<DeliverySlotDto>
)
