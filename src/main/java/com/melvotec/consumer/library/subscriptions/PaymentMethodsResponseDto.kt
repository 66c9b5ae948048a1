/*
 * Wraps one required PaymentMethodDto read from the JSON key paymentMethod.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodsResponseDto(
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethodDto
)
