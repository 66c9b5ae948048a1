package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both bounds are required strings; no format or ordering is enforced.
 */
@JsonClass(generateAdapter = true)
class TimeWindowRangeDto(
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
)
