/*
 * A price made of a currency string and an amount kept as text rather than a number.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasePriceDto(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "amount")
    val amount: String
)
