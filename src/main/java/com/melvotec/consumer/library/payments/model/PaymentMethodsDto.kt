/*
 * Groups the available methods, the tokenized ones and an optional default; both lists are
 * required but may be empty.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodsDto(
    @Json(name = "available") val paymentMethods: List<PaymentMethodDto>,
    @Json(name = "tokens") val tokenizedPaymentMethods: List<TokenizedPaymentMethodDto>,
    @Json(name = "default") val defaultPaymentMethod: DefaultPaymentMethodDto?,
)
