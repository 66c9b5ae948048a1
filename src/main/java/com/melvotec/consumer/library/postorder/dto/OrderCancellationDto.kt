/*
 * Moshi-mapped cancellation details, where both the refund amount and the reason may be null or
 * absent.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderCancellationDto(
    @Json(name = "refund")
    val refund: PriceDto?,
    @Json(name = "reason")
    val reason: String?
)
