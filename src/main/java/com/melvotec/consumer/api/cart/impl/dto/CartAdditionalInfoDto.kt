/*
 * Holds one typed cart add-on entry: a required type and an optional price.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartAdditionalInfoDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "price")
    val price: CartPriceDto?,
)
