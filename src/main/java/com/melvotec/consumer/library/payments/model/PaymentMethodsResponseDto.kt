package com.melvotec.consumer.library.payments.model

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both keys are required; decoding fails if either is absent or null.
 */
@JsonClass(generateAdapter = true)
class PaymentMethodsResponseDto(
    @Json(name = "clientConfig") val clientConfig: ClientConfigDto,
    @Json(name = "paymentMethods") val wrapper: PaymentMethodsDto
)
