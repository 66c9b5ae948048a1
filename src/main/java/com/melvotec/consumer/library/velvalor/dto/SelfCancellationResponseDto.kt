package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Parsing fails unless both code and message are present and non-null.
 */
@JsonClass(generateAdapter = true)
class SelfCancellationResponseDto(
    @Json(name = "code")
    val code: String,

    @Json(name = "message")
    val message: String
)
