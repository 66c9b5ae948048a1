/*
 * Holds one wallet payment method. Name and type are required and the rest are optional. The JSON
 * keys isDefault and isTokenized map to the properties default and tokenized.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WalletPaymentMethodDto(
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String?,
    @Json(name = "brand") val brand: String?,
    @Json(name = "cardLastFourDigits") val cardLastFourDigits: String?,
    @Json(name = "isDefault") val default: Boolean?,
    @Json(name = "isTokenized") val tokenized: Boolean?,
    @Json(name = "defaultEligible") val defaultEligible: Boolean?,
    @Json(name = "subtitle") val subtitle: String?
)
