/*
 * Response with a required code string and message string, read from the JSON keys "code" and
 * "message".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfCancellationResponseDto(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
)
