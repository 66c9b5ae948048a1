package com.melvotec.consumer.library.payments.model

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * paymentMethods is required; an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
class WalletPaymentMethodsResponseDto(
    @Json(name = "paymentMethods") val paymentMethods: List<WalletPaymentMethodDto>
)
