/*
 * Holds the home delivery state and clickable flag, which are required, plus optional text,
 * message box and current_pdt, which is exposed as pdt.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeDeliveryOptionsDto(
    @Json(name = "state")
    val state: String,
    @Json(name = "is_clickable")
    val isClickable: Boolean,
    @Json(name = "text")
    val text: String?,
    @Json(name = "message_box")
    val messageBoxDto: MessageBoxDto?,
    @Json(name = "current_pdt")
    val pdt: Int?,
)
