/*
 * Holds a required order-delay flag and optional status text, read from snake_case JSON keys; as a
 * data class, it compares by value.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DelayDto(
    @Json(name = "is_order_delayed")
    val isDelayed: Boolean,
    @Json(name = "delayed_status")
    val delayedStatus: String?
)
