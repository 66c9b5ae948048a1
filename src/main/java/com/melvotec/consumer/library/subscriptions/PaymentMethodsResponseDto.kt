package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The nested paymentMethod object is required; null fails parsing.
 */
@JsonClass(generateAdapter = true)
class PaymentMethodsResponseDto(
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethodDto
)
