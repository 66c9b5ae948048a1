/*
 * An order's delay flag, which is required, and an optional status string, mapped from
 * is_order_delayed and delayed_status.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DelayDto(
    @Json(name = "is_order_delayed") val isDelayed: Boolean,
    @Json(name = "delayed_status") val delayedStatus: String?
)
