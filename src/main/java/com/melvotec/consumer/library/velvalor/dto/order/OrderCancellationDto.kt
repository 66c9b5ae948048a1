/*
 * Cancellation details for an order: an optional refund, read as a PriceDto object, and an
 * optional reason string.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderCancellationDto(
    @Json(name = "refund") val refund: PriceDto?,
    @Json(name = "reason") val reason: String?
)
