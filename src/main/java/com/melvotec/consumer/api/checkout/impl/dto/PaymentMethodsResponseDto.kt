/*
 * Response wrapper: paymentMethods is required, while the preferredMethods list and
 * defaultPaymentMethod are optional and may be null.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PaymentMethodsResponseDto(
    @Json(name = "paymentMethods")
    val paymentMethods: PaymentMethodsDto,
    @Json(name = "preferredMethods")
    val preferredMethods: List<PreferredMethodDto>?,
    @Json(name = "defaultPaymentMethod")
    val defaultPaymentMethod: DefaultPaymentMethodDto?
)
