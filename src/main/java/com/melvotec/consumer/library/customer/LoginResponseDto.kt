package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response DTO for login
 */
@JsonClass(generateAdapter = true)
class LoginResponseDto(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: LoginResponseDataDto
)
