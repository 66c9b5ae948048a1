/*
 * Holds a time window as two required strings, start and end. The code does not check their
 * format.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeWindowRangeDto(
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
)
