/*
 * Holds two required strings, read from the JSON keys code and message.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelfCancellationResponseDto(
    @Json(name = "code")
    val code: String,

    @Json(name = "message")
    val message: String
)
