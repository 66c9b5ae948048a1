/*
 * Holds one cart fee as three required values, each read from and written to the JSON key of the
 * same name.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartFeeDto(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: CartPriceDto
)
