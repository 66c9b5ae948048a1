package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for an individual status event in the order tracking flow.
 *
 * Used within OrderStatusResponseDto as the list of status events.
 *
 * @property case Status event case identifier
 * @property state Status state identifier
 * @property time Time of the status update
 * @property extraMessage Whether the status has an extra message
 */
@JsonClass(generateAdapter = true)
class OrderStatusEventDto(
    @param:Json(name = "case") val case: String,
    @param:Json(name = "state") val state: String,
    @param:Json(name = "time") val time: String,
    @param:Json(name = "extra_message") val extraMessage: Boolean
)
