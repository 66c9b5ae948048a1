package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required, and centAmount is an Int, so an amount cannot carry fractional cents.
 */
@JsonClass(generateAdapter = true)
internal class SubscriptionPriceDto(
    @Json(name = "centAmount") val centAmount: Int,
    @Json(name = "currency") val currency: String,
)
