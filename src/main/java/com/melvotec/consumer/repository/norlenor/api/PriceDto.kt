/*
 * Moshi-parsed price: an integer centAmount and a currency string, both required.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceDto(
    @Json(name = "centAmount")
    val centAmount: Int,
    @Json(name = "currency")
    val currency: String
)
