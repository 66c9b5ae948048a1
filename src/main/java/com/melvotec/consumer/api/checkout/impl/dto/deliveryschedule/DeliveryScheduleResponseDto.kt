/*
 * Top-level delivery schedule response: home and schedule must be present, while meta, checkout
 * and selected_slot may be null or absent; several property names differ from their JSON keys.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryScheduleResponseDto(
    @Json(name = "meta") val meta: DeliveryScheduleMetaDto?,
    @Json(name = "home") val homeDeliveryOptions: HomeDeliveryOptionsDto,
    @Json(name = "checkout") val checkoutDeliveryOptions: CheckoutDeliveryOptionsDto?,
    @Json(name = "schedule") val deliveryScheduleDto: DeliveryScheduleDto,
    @Json(name = "selected_slot") val selectedTimeSlotDto: SelectedTimeSlotDto?
)
