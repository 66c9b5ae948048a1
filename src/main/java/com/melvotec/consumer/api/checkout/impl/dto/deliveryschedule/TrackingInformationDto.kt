/*
 * Holds an optional duration range and time window range, which Moshi reads and writes under
 * snake_case keys.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackingInformationDto(
    @Json(name = "duration_range")
    val durationRange: DurationRangeDto?,

    @Json(name = "time_window_range")
    val timeWindowRange: TimeWindowRangeDto?,
)
