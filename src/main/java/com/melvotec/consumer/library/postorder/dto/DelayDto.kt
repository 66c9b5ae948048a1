package com.melvotec.consumer.library.postorder.dto

import moshi.Json
import moshi.JsonClass

/**
 * is_order_delayed is required; delayed_status may be null or absent.
 */
@JsonClass(generateAdapter = true)
internal class DelayDto(
    @Json(name = "is_order_delayed")
    val isDelayed: Boolean,
    @Json(name = "delayed_status")
    val delayedStatus: String?
)
