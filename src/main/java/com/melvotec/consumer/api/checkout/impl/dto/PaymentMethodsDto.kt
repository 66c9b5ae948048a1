/*
 * Payment methods payload holding two required strings, apiKey and config.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PaymentMethodsDto(
    @Json(name = "apiKey")
    val apiKey: String,
    @Json(name = "config")
    val config: String
)
