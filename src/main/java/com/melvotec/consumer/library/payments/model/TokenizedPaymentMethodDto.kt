/*
 * Holds one tokenized payment method. Only type is required; every other field, from the token to
 * the card expiry and last four digits, may be absent or null in the JSON.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenizedPaymentMethodDto(
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String?,
    @Json(name = "tokenUniqueReference") val tokenUniqueReference: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "brand") val brand: String?,
    @Json(name = "cardExpiryMonth") val cardExpiryMonth: String?,
    @Json(name = "cardExpiryYear") val cardExpiryYear: String?,
    @Json(name = "cardLastFourDigits") val cardLastFourDigits: String?,
    @Json(name = "subtitle") val subtitle: String?
)
