/*
 * Wraps the list of delivery days, which may be absent or null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryScheduleDto(
    @Json(name = "days") val days: List<DeliveryDayDto>?
)
