/*
 * Describes one selectable delivery slot within a day. Five fields are required, and eta is the
 * only one that may be null or missing from the JSON.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleDeliverySlotV2Dto(
    @Json(name = "selection_key") val selectionKey: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "available") val available: Boolean,
    @Json(name = "is_selected") val isSelected: Boolean,
    @Json(name = "eta") val eta: String?,
)
