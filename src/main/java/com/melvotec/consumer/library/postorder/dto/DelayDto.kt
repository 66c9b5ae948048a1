/*
 * Moshi-mapped order delay payload: is_order_delayed is required, and delayed_status may be null
 * or absent.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DelayDto(
    @Json(name = "is_order_delayed")
    val isDelayed: Boolean,
    @Json(name = "delayed_status")
    val delayedStatus: String?
)
