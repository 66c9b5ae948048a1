/*
 * Holds a price as an amount and a currency, read and written as JSON under the keys amount and
 * currency.
 */
package com.melvotec.consumer.repository.order.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceEntity(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
)
