package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both apiKey and config are required non-null strings.
 */
@JsonClass(generateAdapter = true)
class PaymentMethodDto(
    @Json(name = "apiKey")
    val apiKey: String,
    @Json(name = "config")
    val config: String
)
