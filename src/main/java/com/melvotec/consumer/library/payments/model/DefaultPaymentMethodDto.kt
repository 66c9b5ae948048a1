/*
 * Pairs a required type string with a tokenUniqueReference that may be null or absent.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DefaultPaymentMethodDto(
    @Json(name = "tokenUniqueReference") val tokenUniqueReference: String?,
    @Json(name = "type") val type: String,
)
