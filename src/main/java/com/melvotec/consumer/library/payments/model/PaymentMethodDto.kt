/*
 * Holds the type and name strings of a payment method, both required.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodDto(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
)
