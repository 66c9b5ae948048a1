package com.melvotec.consumer.library.payments.model

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Lists may be empty but not null, and default may be absent or null.
 */
@JsonClass(generateAdapter = true)
class PaymentMethodsDto(
    @Json(name = "available") val paymentMethods: List<PaymentMethodDto>,
    @Json(name = "tokens") val tokenizedPaymentMethods: List<TokenizedPaymentMethodDto>,
    @Json(name = "default") val defaultPaymentMethod: DefaultPaymentMethodDto?,
)
