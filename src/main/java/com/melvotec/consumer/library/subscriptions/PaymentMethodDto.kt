/*
 * Holds two required strings, apiKey and config, and PaymentMethodDtoJsonAdapter rejects either
 * one if it is absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodDto(
    @Json(name = "apiKey")
    val apiKey: String,
    @Json(name = "config")
    val config: String
)
