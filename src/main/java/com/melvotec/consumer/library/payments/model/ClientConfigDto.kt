package com.melvotec.consumer.library.payments.model

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Keys clientKey and sdkConfig fill apiKey and adyenConfig, and both are required.
 */
@JsonClass(generateAdapter = true)
class ClientConfigDto(
    @Json(name = "clientKey") val apiKey: String,
    @Json(name = "sdkConfig") val adyenConfig: String,
)
