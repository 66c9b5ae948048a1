/*
 * Groups the checkout delivery options with asapId, prioId and the selected slot; only the list is
 * non-null.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryOptionsDtoV3(
    @Json(name = "delivery_options") val deliveryOptions: List<CheckoutDeliveryOptionDtoV3>,
    @Json(name = "asap_id") val asapId: String?,
    @Json(name = "prio_id") val prioId: String?,
    @Json(name = "selected_slot") val selectedSlot: UpdatedTimeSlotDto?,
)
