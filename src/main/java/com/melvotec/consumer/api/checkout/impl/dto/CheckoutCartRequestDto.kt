/*
 * Request body pairing a checkout amount with a payment token, whose JSON key is token.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutCartRequestDto(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "token")
    val paymentMethodNonce: String
)
