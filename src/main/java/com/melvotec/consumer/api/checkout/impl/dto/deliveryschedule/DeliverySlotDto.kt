/*
 * Holds one delivery slot read from JSON, where id, available, is_selected and meta are required
 * and only title may be null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliverySlotDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "is_selected")
    val isSelected: Boolean,
    @Json(name = "meta")
    val meta: DeliverySlotMetaDto,
)
