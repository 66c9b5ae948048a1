/*
 * Request body carrying a payment method's id and type, both required strings.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetPaymentMethodAsRequestDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String
)
