package com.melvotec.consumer.repository.dorrizo.impl

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryPriceDto(
    @Json(name = "centAmount")
    val centAmount: Int,
    @Json(name = "currency")
    val currency: String
)
