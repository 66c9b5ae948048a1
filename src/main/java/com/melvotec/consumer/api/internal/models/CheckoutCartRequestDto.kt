/*
 * Holds an amount and a payment nonce, and the nonce is serialised under the JSON key "token".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutCartRequestDto(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "token")
    val paymentMethodNonce: String,
)
