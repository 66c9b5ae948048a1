/*
 * Wraps a PaymentMethodsDto under the paymentMethods JSON key.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PaymentMethodsResponseDto(
    val paymentMethods: PaymentMethodsDto?,
)
