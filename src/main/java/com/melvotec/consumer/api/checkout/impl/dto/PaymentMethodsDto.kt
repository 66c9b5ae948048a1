package com.melvotec.consumer.api.checkout.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required, non-null strings.
 */
@JsonClass(generateAdapter = true)
internal class PaymentMethodsDto(
    @Json(name = "apiKey")
    val apiKey: String,
    @Json(name = "config")
    val config: String
)
