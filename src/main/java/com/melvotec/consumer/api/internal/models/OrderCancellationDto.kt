/*
 * Holds an optional refund amount as a PriceDto and an optional reason text, both read from
 * same-named JSON keys.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderCancellationDto(
    @Json(name = "refund")
    val refund: PriceDto?,
    @Json(name = "reason")
    val reason: String?
)
