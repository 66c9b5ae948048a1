/*
 * Wraps the list of wallet payment methods found under the JSON key paymentMethods; the list
 * itself is required.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WalletPaymentMethodsResponseDto(
    @Json(name = "paymentMethods") val paymentMethods: List<WalletPaymentMethodDto>
)
