/*
 * Carries the clientKey and sdkConfig JSON strings, both required and non-null, as properties.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClientConfigDto(
    @Json(name = "clientKey") val apiKey: String,
    @Json(name = "sdkConfig") val adyenConfig: String,
)
