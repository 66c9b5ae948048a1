/*
 * Holds a delivery-note update: the address_id it targets and the new delivery_note text, both
 * required.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UpdateDeliveryNoteRequestDto(
    @Json(name = "address_id") val addressId: String,
    @Json(name = "delivery_note") val deliveryNote: String,
)
