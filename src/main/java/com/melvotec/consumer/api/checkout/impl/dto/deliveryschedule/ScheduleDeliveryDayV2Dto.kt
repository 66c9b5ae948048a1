/*
 * Pairs a required date string with a required list of ScheduleDeliverySlotV2Dto entries for one
 * schedule day, read through Moshi.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleDeliveryDayV2Dto(

    @Json(name = "date")
    val date: String,

    @Json(name = "delivery_options")
    val deliveryOptions: List<ScheduleDeliverySlotV2Dto>,
)
