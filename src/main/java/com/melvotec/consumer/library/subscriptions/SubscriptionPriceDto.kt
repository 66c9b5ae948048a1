/*
 * Holds a price as an integer centAmount and a currency string, both non-null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionPriceDto(
    @Json(name = "centAmount") val centAmount: Int,
    @Json(name = "currency") val currency: String,
)
