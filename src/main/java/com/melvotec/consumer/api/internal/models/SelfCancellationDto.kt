/*
 * Request body with a required order_number string and a required reason string.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SelfCancellationDto(
    @Json(name = "order_number") val orderNumber: String,
    @Json(name = "reason") val reason: String,
)
