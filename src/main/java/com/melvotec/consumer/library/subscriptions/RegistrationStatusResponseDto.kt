/*
 * Holds one optional status string, and an empty JSON object yields null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegistrationStatusResponseDto(
    @Json(name = "status")
    val status: String?
)
