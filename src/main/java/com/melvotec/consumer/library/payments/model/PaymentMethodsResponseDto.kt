/*
 * Holds the two parts of a payment-methods response, read from the JSON keys clientConfig and
 * paymentMethods.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodsResponseDto(
    @Json(name = "clientConfig") val clientConfig: ClientConfigDto,
    @Json(name = "paymentMethods") val wrapper: PaymentMethodsDto
)
