package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * status is optional; missing or null both give null.
 */
@JsonClass(generateAdapter = true)
class RegistrationStatusResponseDto(
    @Json(name = "status")
    val status: String?
)
