/*
 * Holds one entry of an order's status history: the case, state and time strings plus the
 * extra_message flag, all of them required.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderStatusEventDto(
    @param:Json(name = "case") val case: String,
    @param:Json(name = "state") val state: String,
    @param:Json(name = "time") val time: String,
    @param:Json(
        name = "extra_message",
    ) val extraMessage: Boolean,
)
