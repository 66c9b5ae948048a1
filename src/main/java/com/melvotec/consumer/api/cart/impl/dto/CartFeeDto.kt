package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * A fee line in the cart. Every field is required, so parsing fails if any one is absent.
 */
@JsonClass(generateAdapter = true)
class CartFeeDto(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: CartPriceDto
)
