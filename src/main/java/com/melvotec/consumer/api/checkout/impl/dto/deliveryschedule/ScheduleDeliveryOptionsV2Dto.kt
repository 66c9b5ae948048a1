/*
 * Models a delivery schedule: a required list of days, plus a selected option that may be null or
 * absent from the JSON.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleDeliveryOptionsV2Dto(
    @Json(name = "days") val days: List<ScheduleDeliveryDayV2Dto>,
    @Json(name = "selected_delivery_option") val selectedDeliveryOption: SelectedDeliveryOptionV2Dto?,
)
