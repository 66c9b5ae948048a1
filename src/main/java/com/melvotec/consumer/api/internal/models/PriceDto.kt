/*
 * Holds a price as currency and amount strings, plus an optional discount that defaults to null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDto(
    @Json(name = "currency") val currency: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "discount") val discount: DiscountDto? = null,
)
