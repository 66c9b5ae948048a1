/*
 * Groups the two required delivery options, asap and planned, with an optional asap_id string and
 * an optional selected slot.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Deprecated("Deprecated")
@JsonClass(generateAdapter = true)
data class CheckoutDeliveryOptionsDtoV2(
    @Json(name = "asap") val asap: CheckoutDeliveryOptionDtoV2,
    @Json(name = "planned") val planned: CheckoutDeliveryOptionDtoV2,
    @Json(name = "asap_id") val asapId: String?,
    @Json(name = "selected_slot") val selectedSlot: UpdatedTimeSlotDto?
)
