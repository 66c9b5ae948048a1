/*
 * Describes a delivery slot with an id, a type, a start and an end. All four are required strings,
 * and start and end are kept as unparsed text.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeSlotDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val deliveryType: String,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
)
