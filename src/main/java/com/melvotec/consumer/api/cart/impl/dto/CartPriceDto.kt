/*
 * Holds a price as an integer centAmount plus a currency string, both required.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartPriceDto(
    @Json(name = "centAmount") val centAmount: Int,
    @Json(name = "currency") val currency: String
)
