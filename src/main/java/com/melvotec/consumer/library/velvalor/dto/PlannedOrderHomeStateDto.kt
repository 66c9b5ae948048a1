/*
 * Requires state and isClickable; text, message_box, updated_slot and current_pdt may be absent or
 * null. MessageBoxDto refers to the explicitly imported class, which takes precedence over this
 * package's class of the same name.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule.MessageBoxDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlannedOrderHomeStateDto(
    @Json(name = "state") val state: String,
    @Json(name = "is_clickable") val isClickable: Boolean,
    @Json(name = "text") val text: String?,
    @Json(name = "message_box") val messageBoxDto: MessageBoxDto?,
    @Json(name = "updated_slot") val updatedTimeSlotDto: UpdatedTimeSlotDto?,
    @Json(name = "current_pdt") val pdt: Int?
)
